/*
 * Holds the widgets of the prize-address layout, each tied to its layout id by the xUtils
 * ViewInject annotation, and exposes them through getters for PrizeAdrBinder. noEditor and
 * canEnable switch only the name, phone and address fields. The submit button's state is set by
 * the binder instead.
 */
package com.example.cjm.gdwl.prizeadrfragment;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.lidroid.xutils.view.annotation.ViewInject;

import mvc.AbstractView;

public class PrizeAdrHoldView extends AbstractView {
    /**
     * These fields hold nothing until the annotated ids are injected, and PrizeAdrFragment calls
     * initView(view) before any binding.
     */
    @ViewInject(R.id.ck_editor)
    private CheckBox ckEditor;
    @ViewInject(R.id.et_name)
    private EditText editName;
    @ViewInject(R.id.et_phone)
    private EditText editPhone;
    @ViewInject(R.id.et_adr)
    private EditText editAdr;
    @ViewInject(R.id.tv_serible)
    private TextView tvSerible;
    @ViewInject(R.id.bt_up)
    private Button btUp;
    @ViewInject(R.id.rel_group)
    private RelativeLayout relGroup;
    @ViewInject(R.id.audit_back)
    private ImageView auditBack;

    public RelativeLayout getRelGroup() {
        return relGroup;
    }

    public EditText getEditName() {
        return editName;
    }

    public EditText getEditPhone() {
        return editPhone;
    }

    public EditText getEditAdr() {
        return editAdr;
    }

    public TextView getTvSerible() {
        return tvSerible;
    }

    public CheckBox getCkEditor() {
        return ckEditor;
    }

    public Button getBtUp() {
        return btUp;
    }

    public ImageView getAuditBack() {
        return auditBack;
    }

    /**
     * Disabling the edit texts keeps the shown address read-only once the server already has one.
     */
    public void noEditor(){
       editName.setEnabled(false);
       editPhone.setEnabled(false);
       editAdr.setEnabled(false);
    }
    public void canEnable(){
        editName.setEnabled(true);
        editPhone.setEnabled(true);
        editAdr.setEnabled(true);
    }
}
