/*
 * Builds a menu fragment whose row clicks open the sign, become-owner, add-car and car-list
 * screens or share a link, each gated by the user type. onCreateView reads that type from
 * UserFactory once, caches it in a field, then lets ViewUtils bind the @OnClick methods to the
 * inflated views. The owner-only handlers check the cached type through isCar, and share checks it
 * through isUser, so a type change takes effect only after the view is rebuilt. The owner-only
 * actions fall back to the tips toast.
 */
package com.example.cjm.gdwl.moneytaskfragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.cjm.gdwl.Activity.AddCarActivity;
import com.example.cjm.gdwl.Activity.CarListActivity;
import com.example.cjm.gdwl.Activity.PickImageActivity;
import com.example.cjm.gdwl.Activity.SignActivity;
import com.example.cjm.gdwl.Activity.UILoginActivity;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.tool.ShareAction;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class MoneyTaskFragment extends Fragment {

    /**
     * Integer value of the user type enum, set in onCreateView and read by isCar and isUser.
     */
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_task, null);

        // Set before inject so the type is ready when any bound click handler runs.
        type = UserFactory.createUser(getActivity()).getType().getValue();
        ViewUtils.inject(this,convertView);

        return convertView;
    }

    @OnClick(R.id.audit_back)
    private void auditBack(View v) {

        getActivity().finish();

    }

    @OnClick(R.id.liner_sign)
    private void linerSign(View v) {
        Intent intent = new Intent(getActivity(), SignActivity.class);

        getActivity().startActivity(intent);
    }

    @OnClick(R.id.liner_be_car)
    private void beCar(View v) {

        // A non-owner may apply only when the cargo state reads 0; any other value shows a
        // pending-review toast, and an owner gets a toast saying they already are one.
        if (!isCar()) {
            if (UserFactory.createUser(getActivity()).getCargoState() == 0) {
                Intent intent = new Intent(getActivity(), PickImageActivity.class);
                getActivity().startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "正在审核中",Toast.LENGTH_LONG).show();
            }


        } else {

            Toast.makeText(getActivity(), "您已经是车主了!",Toast.LENGTH_LONG).show();

        }

    }

    @OnClick(R.id.liner_add_car)
    private void addCar(View v) {

        if (isCar()) {
            Intent intent = new Intent(getActivity(), AddCarActivity.class);

            getActivity().startActivity(intent);

        } else {
            tips();
        }

    }

    @OnClick(R.id.liner_car_list)
    private void auditCar(View v) {

        if (isCar()) {
            Intent intent = new Intent(getActivity(), CarListActivity.class);

            getActivity().startActivity(intent);
        } else {
            tips();
        }

    }

    @OnClick(R.id.liner_share)
    private void share(View v) {

        if (isUser()) {

            // Logged-in users share at once; the share id is the current user id appended to the
            // page address.
            ShareAction.shareMsg(getActivity(),"牛牛找车","牛牛找车","http://www.share-host.example//agreement_html/app_share.jsp?shareId="+UserFactory.createUser(getActivity()).getUserId(),null);

        } else {

            // Visitors get a choice: the negative button shares anyway with whatever user id the
            // factory returns, and the positive one opens the login screen.
            new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("系统检测到您还未登录，是否登录后分享?").setNegativeButton("分享", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ShareAction.shareMsg(getActivity(),"牛牛找车","牛牛找车","http://www.share-host.example//agreement_html/app_share.jsp?shareId="+UserFactory.createUser(getActivity()).getUserId(),null);
                }
            }).setPositiveButton("登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(getActivity(),UILoginActivity.class);
                    getActivity().startActivity(intent);

                }
            }).create().show();

        }
    }

    /**
     * True only for a car owner.
     */
    Boolean isCar() {
        return type == UserTypeEnum.CAR.getValue();
    }
    /**
     * Every type but the visitor counts as a user.
     */
    Boolean isUser() {
        return type != UserTypeEnum.VISTOR.getValue();
    }
    /**
     * Shared fallback for addCar and auditCar when the cached type is not the car owner.
     */
    void tips() {

        Toast.makeText(getActivity(), "请先成为车主",Toast.LENGTH_LONG).show();
    }
}
