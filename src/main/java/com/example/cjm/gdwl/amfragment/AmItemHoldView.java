/*
 * Caches the date, number and phone text views of one list row, looked up by xUtils @ViewInject
 * resource ids. AmListAdapter stores it as the row view's tag so recycled rows can reuse it.
 */
package com.example.cjm.gdwl.amfragment;

import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.lidroid.xutils.view.annotation.ViewInject;

import mvc.AbstractView;

public class AmItemHoldView extends AbstractView {


    public TextView getTvDate() {
        return tvDate;
    }


    public TextView getTvNumber() {
        return tvNumber;
    }


    public TextView getTvPhone() {
        return tvPhone;
    }
    @ViewInject(R.id.tv_date)
    private TextView tvDate;
    @ViewInject(R.id.tv_number)
    private TextView tvNumber;
    @ViewInject(R.id.tv_phone)
    private TextView tvPhone;
}
