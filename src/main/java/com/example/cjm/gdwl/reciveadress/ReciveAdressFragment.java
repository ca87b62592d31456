/*
 * Shows the receiving-address form, prefilled from the user's stored name, phone and address, and
 * wires the holder, source and uploader into a ReciveBinder. All three injections must come before
 * binder(), which reads the holder and source at once and uses the uploader when save is clicked.
 */
package com.example.cjm.gdwl.reciveadress;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ReciveAdressFragment extends Fragment {

    @OnClick(R.id.product_back)
    public void back(View v) {
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_recive, null);
        // Binds the back() click handler to the product_back view.
        ViewUtils.inject(this, convertView);
        ReciveHoldView reciveHoldView = new ReciveHoldView();
        reciveHoldView.initView(convertView);
        ReciveSource reciveSource = new ReciveSource();
        IUser iUser = UserFactory.createUser(getActivity());
        reciveSource.setAdress(iUser.getReciveAdress());
        reciveSource.setPhone(iUser.getRecivePhone());
        reciveSource.setName(iUser.getReciveName());
        // getActivity() is passed because ReciveAsyn casts its context to Activity to close the
        // screen after the upload.
        ReciveAsyn reciveAsyn = new ReciveAsyn(getActivity());
        ReciveBinder reciveBinder = new ReciveBinder();
        reciveBinder.injectView(reciveHoldView);
        reciveBinder.injectSource(reciveSource);
        reciveBinder.asyn(reciveAsyn);
        reciveBinder.binder();
        return convertView;
    }
}
