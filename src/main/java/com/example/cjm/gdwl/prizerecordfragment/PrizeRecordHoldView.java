/*
 * Holds the six text views of one prize-record row, filled by xUtils @ViewInject from the listed
 * ids. PrizeRecordBinder reads them through the getters. Until an injection pass runs over this
 * object, every getter returns null.
 */
package com.example.cjm.gdwl.prizerecordfragment;

import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.lidroid.xutils.view.annotation.ViewInject;

import mvc.AbstractView;

public class PrizeRecordHoldView extends AbstractView {
    @ViewInject(R.id.winnerPhone)
    private TextView tvUser;

    @ViewInject(R.id.winnerSerible)
    private TextView tvSerible;

    @ViewInject(R.id.winnerNumber)
    private TextView tvBuyNumber;

    /**
     * PrizeRecordBinder uses this view as a click target rather than for text.
     */
    @ViewInject(R.id.winnerMethod)
    private TextView tvMethod;

    @ViewInject(R.id.winnerDate)
    private TextView tvDate;

    @ViewInject(R.id.winnerLuckNumber)
    private TextView tvLuckNumber;

    public TextView getTvUser() {
        return tvUser;
    }

    public TextView getTvBuyNumber() {
        return tvBuyNumber;
    }

    public TextView getTvSerible() {
        return tvSerible;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvLuckNumber() {
        return tvLuckNumber;
    }

    public TextView getTvMethod() {
        return tvMethod;
    }
}
