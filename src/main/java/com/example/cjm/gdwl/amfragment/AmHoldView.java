/*
 * Holds the widgets of the account-method layout for AmBinder. Each field is annotated with xUtils
 * @ViewInject and the resource id it is found by, and the getters return the fields unchanged.
 */
package com.example.cjm.gdwl.amfragment;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.lidroid.xutils.view.annotation.ViewInject;

import mvc.AbstractView;

public class AmHoldView extends AbstractView {

    public TextView getTvANumber() {
        return tvANumber;
    }

    @ViewInject(R.id.tv_a_number)
    private TextView tvANumber;

    public CheckBox getCkDisplay() {
        return ckDisplay;
    }

    @ViewInject(R.id.ck_display)
    private CheckBox ckDisplay;

    public TextView getTvSerible() {
        return tvSerible;
    }

    @ViewInject(R.id.tv_serible)
    private TextView tvSerible;

    public TextView getTvBNumber() {
        return tvBNumber;
    }

    @ViewInject(R.id.tv_b_number)
    private TextView tvBNumber;

    public ListView getListInfo() {
        return listInfo;
    }

    @ViewInject(R.id.list_info)
    private ListView listInfo;


    public TextView getTvLuckNumber() {
        return tvLuckNumber;
    }

    /**
     * The resource id is tv_lunck_number, not tv_luck_number; renaming the field does not change
     * the lookup.
     */
    @ViewInject(R.id.tv_lunck_number)
    private TextView tvLuckNumber;

    public LinearLayout getLinerGroup() {
        return linerGroup;
    }

    /**
     * The checkbox listener in AmBinder shows or hides this group.
     */
    @ViewInject(R.id.liner_group)
    private LinearLayout linerGroup;
}
