/*
 * Declares the reward-id getter and setter pair that entity models such as FGetModel implement.
 */
package com.example.cjm.gdwl.snatchrecordfragment;

public interface IEnityModel {
    public String getRewardId();

    public void setRewardId(String rewardId);
}
