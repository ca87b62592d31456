/*
 * Builds the payment screen, where the back button closes the host activity. init gathers the
 * current user's phone, credit and image url, plus a fixed set of amounts, into an
 * AppliyLocalSource. It then hands that source, with an AppliyHoldView, to an AppliyBinder. Unlike
 * the account-method screen, all of this data is local and bound synchronously inside
 * onCreateView.
 */
package com.example.cjm.gdwl.appliyfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.appliyfragment.AppliyBinder.AppliyBinder;
import com.example.cjm.gdwl.appliyfragment.AppliySource.AppliyItemSource;
import com.example.cjm.gdwl.appliyfragment.AppliySource.AppliyLocalSource;
import com.example.cjm.gdwl.appliyfragment.ApplliyView.AppliyHoldView;
import com.example.cjm.gdwl.userFactory.UserFactory;

import java.util.ArrayList;
import java.util.List;

/** 支付视图
 */

public class AppliyFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View convertView = inflater.inflate(R.layout.fragment_appliy,null);
        convertView.findViewById(R.id.audit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity also removes this fragment.
                getActivity().finish();
            }
        });
        init(convertView);
        return convertView;
    }

    private void init(View convertView){
        AppliyHoldView appliyHoldView = new AppliyHoldView(convertView);
        AppliyLocalSource appliyLocalSource = new AppliyLocalSource();
        appliyLocalSource.setPhoneNumber(UserFactory.createUser(getActivity()).getPhone());
        // The credit string must parse as a whole number; otherwise Integer.parseInt throws
        // NumberFormatException and the fragment fails to create its view.
        appliyLocalSource.setCreditNumber(Integer.parseInt(UserFactory.createUser(getActivity()).getCredit()));
        List<AppliyItemSource> listItem = new ArrayList<>();

        // Eight preset amounts, from 5 to 500, all starting unselected; the binder receives them
        // in this list order.
        listItem.add(new AppliyItemSource("5", false));
        listItem.add(new AppliyItemSource("10", false));
        listItem.add(new AppliyItemSource("20", false));
        listItem.add(new AppliyItemSource("30", false));
        listItem.add(new AppliyItemSource("50", false));
        listItem.add(new AppliyItemSource("100", false));
        listItem.add(new AppliyItemSource("200", false));
        listItem.add(new AppliyItemSource("500", false));
        appliyLocalSource.setListMoney(listItem);
        appliyLocalSource.setImgUrl(UserFactory.createUser(getActivity()).getUserImageUrl());
        AppliyBinder appliyBinder = new AppliyBinder(getActivity());
        // Follows the same order as the other screens: source, then view, then binder().
        appliyBinder.initLocalSource(appliyLocalSource);
        appliyBinder.initView(appliyHoldView);
        appliyBinder.binder();

    }
}
