/*
 * Prize screen that collects a postal recipient. Its name, phone and address fields are prefilled
 * from the signed-in user's profile. On opening it locks the fields and button and queries the
 * server. If an address is already on record for this prize, it shows that record read-only;
 * otherwise it unlocks editing. When the button is pressed, all trimmed fields must be non-blank;
 * they are then copied into prizeAdrModel and the claim is sent, with the reply handled by the
 * base class.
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

public class AdressFragment extends AbsPrizeFragment {

    private EditText edit_phone,edit_name,edit_adr;

    @Override
    public View initContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_prize_adr_3,null);
    }

    @Override
    protected void initView() {
        edit_name= (EditText) contentView.findViewById(R.id.et_name);
        edit_phone= (EditText) contentView.findViewById(R.id.et_phone);
        edit_adr= (EditText) contentView.findViewById(R.id.et_adress);
        // These values are only a prefill; the query reply overwrites them when an earlier claim
        // exists.
        IUser user= UserFactory.createUser(getActivity());
        edit_name.setText(user.getTrueName());
        edit_phone.setText(user.getPhone());
        edit_adr.setText(user.getAdress());
    }


    @Override
    protected void initBinding() {
        prizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the claim when any field is blank after trimming, for example a phone
                // made only of spaces.
                if(isEmpty()){
                    Toast.makeText(getActivity(),"不能有空值",Toast.LENGTH_LONG).show();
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
        // Fields and button stay locked until the query answers, so nothing can be claimed before
        // the screen knows whether a claim exists.
        noEditor();
        OfferAdressAction action=new OfferAdressAction(
                key,
                userID,
                prizeAdrModel,
                offerCallBack
        );
        action.start();
    }

    //请求回调函数
    RequestCallBack offerCallBack=new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {

            String s=responseInfo.result.toString();
            Log.e("offer",s);

            try {
                // If the address object is non-null, the stored recipient replaces the prefilled
                // fields and the info text goes to tvTip.
                PrizeInfoJson infoJson=new PrizeInfoJson(s);
                //已经领取后的处理
                if (infoJson.getAdrObject()!=null){
                    noEditor();
                    //赋值
                    setValue(infoJson);
                    edit_adr.setText(prizeAdrModel.getRecAdr());
                    edit_name.setText(prizeAdrModel.getRecName());
                    edit_phone.setText(prizeAdrModel.getRecPhone());
                    tvTip.setText(prizeAdrModel.getRecSerible());
                    tvTip.setTextColor(getResources().getColor(R.color.nnzc_black));
                    //提交按钮
                    prizeButton.setText("您已领奖，不能再领取了!");
                }
                else {
                    canEditor();
                }
            } catch (JSONException e) {
                // If the reply does not parse, the fields and button stay locked.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(HttpException e, String s) {
            // On failure the controls stay locked, as initInfo left them.
            tip("网络连接失败!");
        }
    };

    void  noEditor(){
        edit_name.setEnabled(false);
        edit_phone.setEnabled(false);
        edit_adr.setEnabled(false);
        prizeButton.setEnabled(false);
        prizeButton.setBackgroundResource(R.drawable.roadline_issue_btn_grey);
    }

    /**
     * Called only when the query finds no earlier claim.
     */
    void canEditor(){
        edit_name.setEnabled(true);
        edit_phone.setEnabled(true);
        edit_adr.setEnabled(true);
        prizeButton.setEnabled(true);
        prizeButton.setBackgroundResource(R.drawable.roadline_issue_btn);
    }

    /**
     * Trims the same way giveValue does, so the values checked are exactly the values sent.
     */
    Boolean isEmpty(){
        String phone=edit_phone.getText().toString().trim();
        String name=edit_name.getText().toString().trim();
        String adr=edit_adr.getText().toString().trim();
        return phone.isEmpty()||name.isEmpty()||adr.isEmpty();
    }

    void  giveValue(){
        String phone=edit_phone.getText().toString().trim();
        String name=edit_name.getText().toString().trim();
        String adr=edit_adr.getText().toString().trim();
        prizeAdrModel.setRecPhone(phone);
        prizeAdrModel.setRecAdr(adr);
        prizeAdrModel.setRecName(name);
    }
}
