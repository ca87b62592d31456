/*
 * Prize screen for a game recharge, where the user enters an account and an area. On opening it
 * queries the server and either shows an earlier claim read-only or unlocks the fields. Pressing
 * the button requires a non-blank account; the screen then fills prizeAdrModel and sends the claim
 * through the base class's acceptCallBack. The account is stored in the recipient name slot and
 * the area in the address slot, and the phone comes from the user's profile.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrpackage;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.prizeadrfragment.prizeadrjson.PrizeInfoJson;
import com.example.cjm.gdwl.prizeadrfragment.prizeadrrequest.AcceptRewardAction;
import com.example.cjm.gdwl.prizeadrfragment.prizeadrrequest.OfferAdressAction;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;

public class GameFragment extends AbsPrizeFragment {

    private EditText editUser,editArea;

    @Override
    public View initContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_prize_adr_2,null);
    }

    @Override
    protected void initView() {
        editUser= (EditText) contentView.findViewById(R.id.et_user);
        editArea= (EditText) contentView.findViewById(R.id.et_area);
    }


    @Override
    protected void initBinding() {
        prizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the account is required. An empty area is sent as an empty string.
                if(isEmpty()){
                    Toast.makeText(getActivity(),"充值账号不能为空值",Toast.LENGTH_LONG).show();
                }
                else {
                    giveValue();
                    //基本参数
                    AcceptRewardAction action=new AcceptRewardAction(
                            key,
                            userID,
                            prizeAdrModel,
                            acceptCallBack
                    );
                    action.start();
                }
            }
        });
    }

    @Override
    protected void initInfo() {
        prizeButton.setText("已填写并核对账号,领奖");
        // The controls stay locked while the query is pending.
        noEditor();
        OfferAdressAction action=new OfferAdressAction(
                key,
                userID,
                prizeAdrModel,
                offerCallBack
        );
        action.start();
    }

    RequestCallBack offerCallBack=new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {

            String s=responseInfo.result.toString();
            Log.e("offer",s);

            try {
                // An earlier claim is shown by mapping the stored name back to the account field
                // and the stored address to the area field, the reverse of giveValue.
                PrizeInfoJson infoJson=new PrizeInfoJson(s);
                //已经领取后的处理
                if (infoJson.getAdrObject()!=null){
                    noEditor();
                    //赋值
                    setValue(infoJson);
                    //赋值
                    editArea.setText(prizeAdrModel.getRecAdr());
                    editUser.setText(prizeAdrModel.getRecName());
                    tvTip.setText(prizeAdrModel.getRecSerible());
                    tvTip.setTextColor(getResources().getColor(R.color.nnzc_black));
                    //提交按钮
                    prizeButton.setText("您已领奖，不能再领取了!");
                }
                else {
                    canEditor();
                }
            } catch (JSONException e) {
                // If the reply does not parse, the fields stay locked.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(HttpException e, String s) {
            // After a network failure the controls stay locked.
            tip("网络连接失败!");
        }
    };

    void  noEditor(){
        editUser.setEnabled(false);
        editArea.setEnabled(false);
        prizeButton.setEnabled(false);
        prizeButton.setBackgroundResource(R.drawable.roadline_issue_btn_grey);
    }

    void canEditor(){
        editUser.setEnabled(true);
        editArea.setEnabled(true);
        prizeButton.setEnabled(true);
        prizeButton.setBackgroundResource(R.drawable.roadline_issue_btn);
    }

    /**
     * Checks only the trimmed account, so three spaces count as empty.
     */
    Boolean isEmpty(){
        String name=editUser.getText().toString().trim();
        return name.isEmpty();
    }

    /**
     * The phone is never typed on this screen; it is read from the profile each time the button is
     * pressed.
     */
    void  giveValue(){
        String name=editUser.getText().toString().trim();
        String adr=editArea.getText().toString().trim();
        IUser user= UserFactory.createUser(getActivity());
        String phone=user.getPhone();
        prizeAdrModel.setRecAdr(adr);
        prizeAdrModel.setRecName(name);
        prizeAdrModel.setRecPhone(phone);
    }
}
