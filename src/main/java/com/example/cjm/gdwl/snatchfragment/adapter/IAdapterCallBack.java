/*
 * Callbacks the list adapter uses to show messages and hand a row's entity back.
 */
package com.example.cjm.gdwl.snatchfragment.adapter;

import com.example.cjm.gdwl.snatchfragment.SnatchEnity;

public interface IAdapterCallBack {
    void showTip(String tip);

    void buyGoods(SnatchEnity snatchEnity);

    void toOtherAct(SnatchEnity snatchEnity);
}
