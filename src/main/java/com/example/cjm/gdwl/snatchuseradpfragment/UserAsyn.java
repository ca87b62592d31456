/*
 * Satisfies IEncoderAsyn for winner list rows; both methods are empty, so no background work is
 * done.
 */
package com.example.cjm.gdwl.snatchuseradpfragment;

import mvc.IEncoderAsyn;

/**
 * 列表条目异步实现类
 */

public class UserAsyn implements IEncoderAsyn<UserItem>{

    @Override
    public void initAsynSource(UserItem asynModel) {

    }

    @Override
    public void start() {

    }


}
