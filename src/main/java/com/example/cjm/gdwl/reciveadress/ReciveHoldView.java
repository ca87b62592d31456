/*
 * Looks up the address form's name, phone and address edit texts and its save button in an
 * inflated view. initView must run before the getters, which return null until then.
 */
package com.example.cjm.gdwl.reciveadress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.cjm.gdwl.R;

import mvc.IEncoderView;

public class ReciveHoldView implements IEncoderView<ReciveHoldView> {

    private EditText editName;
    private EditText editPhone;
    private EditText editAdress;
    private Button  btSave;
    @Override
    public void initView(View view) {
        editName = (EditText) view.findViewById(R.id.recive_name);
        editPhone  = (EditText) view.findViewById(R.id.recive_phone);
        editAdress = (EditText) view.findViewById(R.id.recive_adress);
        btSave= (Button) view.findViewById(R.id.recive_save);

    }


    @Override
    public ReciveHoldView getHoldView() {
        // Returns itself, because the holder is its own view type.
        return this;
    }

    public EditText getEditName() {
        return editName;
    }

    public EditText getEditPhone() {
        return editPhone;
    }

    public EditText getEditAdress() {
        return editAdress;
    }

    public Button getBtSave() {
        return btSave;
    }
}
