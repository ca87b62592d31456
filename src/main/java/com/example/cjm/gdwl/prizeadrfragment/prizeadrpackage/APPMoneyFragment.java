/*
 * Prize screen for a prize that needs no input from the user. On opening it locks the button and
 * asks the server whether a claim is already on record for this prize and user. If one is, it
 * shows that record and keeps the button locked; if not, it unlocks the button. Pressing the
 * button fills the shared prizeAdrModel with a fixed recipient name and address plus the signed-in
 * user's phone, then sends the claim. The base class handles the reply.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrpackage;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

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

public class APPMoneyFragment extends AbsPrizeFragment {
    @Override
    public View initContentView(LayoutInflater inflater) {
        // Inflated without a parent. initTitle later finds the back image, title, tip text and
        // button in this view by id.
        return inflater.inflate(R.layout.fragment_prize_adr_1,null);
    }

    @Override
    protected void initView() {}


    @Override
    protected void initBinding() {
        prizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //模拟号码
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
        });
    }

    /**
     * Only the phone comes from the user profile. Name and address are fixed strings, so every
     * claim sent from this screen differs only in phone and ids.
     */
    void giveValue(){
        String name="牛牛慧运币";
        String adr="牛牛APP";
        IUser user= UserFactory.createUser(getActivity());
        String phone=user.getPhone();
        prizeAdrModel.setRecAdr(adr);
        prizeAdrModel.setRecName(name);
        prizeAdrModel.setRecPhone(phone);
    }

    @Override
    protected void initInfo() {
        prizeButton.setText("领奖");
        // Keeps the button locked until the query answers, so no claim can go out before the
        // screen knows whether one already exists.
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
                // A non-null address object marks an earlier claim. The reply is copied into the
                // model, and its info text is shown in tvTip.
                PrizeInfoJson infoJson=new PrizeInfoJson(s);
                //已经领取后的处理
                if (infoJson.getAdrObject()!=null){
                    noEditor();
                    //赋值
                    setValue(infoJson);
                    tvTip.setText(prizeAdrModel.getRecSerible());
                    tvTip.setTextColor(getResources().getColor(R.color.nnzc_black));
                    //提交按钮
                    prizeButton.setText("您已领奖，不能再领取了!");
                }
                else {
                    canEditor();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(HttpException e, String s) {
            // After a network failure the button stays locked, as initInfo left it.
            tip("网络连接失败!");
        }
    };

    void  noEditor(){
        prizeButton.setEnabled(false);
        prizeButton.setBackgroundResource(R.drawable.roadline_issue_btn_grey);
    }

    void canEditor(){
        prizeButton.setEnabled(true);
        prizeButton.setBackgroundResource(R.drawable.roadline_issue_btn);
    }
}
