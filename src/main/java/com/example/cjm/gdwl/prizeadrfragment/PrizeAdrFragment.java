/*
 * Shows the prize delivery-address screen for one prize offer. onCreateView takes the offer from
 * the activity intent and builds the view holder, model, binder and submit task. It binds once
 * with the form locked, then asks the server for any address already saved for the offer.
 * parseInfo fills the model either from that address, keeping it locked, or from the user's
 * profile, unlocking it, and then rebinds. After a submission, the task's end() rebinds and closes
 * the activity.
 */
package com.example.cjm.gdwl.prizeadrfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.snatchrecordfragment.fpriceget.FGetModel;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class PrizeAdrFragment extends Fragment {

    PrizeAdrHoldView prizeAdrHoldView;
    PrizeAdrModel prizeAdrModel;
    PrizeAdrBinder prizeAdrBinder;
    private FGetModel fGetModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_prize_adr, null);
        // The activity must have been started with a parcelable "fGetModel" extra, because
        // fGetModel is used right away here and requestAdr reads its offer id.
        fGetModel = getActivity().getIntent().getParcelableExtra("fGetModel");
        Log.e("dd", fGetModel.toString());

        prizeAdrHoldView=new PrizeAdrHoldView();
        prizeAdrHoldView.initView(view);

        prizeAdrModel=new PrizeAdrModel(getActivity());
        prizeAdrModel.initSource(null);
        // rewardId arrives as a string and must parse as an int, or Integer.parseInt throws here.
        prizeAdrModel.setPrizeId(Integer.parseInt(fGetModel.getRewardId()));
        prizeAdrModel.setPrizeOfferId(fGetModel.getPrizeOfferId());
        prizeAdrModel.setCanEditor(false);//默认不可编辑

        prizeAdrBinder=new PrizeAdrBinder(getActivity());
        // All three injections must happen before the first binder() call below.
        prizeAdrBinder.injectView(prizeAdrHoldView);
        prizeAdrBinder.injectSource(prizeAdrModel);

        PrizeAdrAsyn prizeAdrAsyn=new PrizeAdrAsyn(getActivity()) {
            @Override
            void end() {
                // Rebinding comes before finish(), and the activity is finished only while the
                // fragment is still attached.
                prizeAdrBinder.binder();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        };
        prizeAdrAsyn.initAsynSource(prizeAdrModel);
        prizeAdrBinder.asyn(prizeAdrAsyn);
        // This first bind shows an empty, locked form until the answer to requestAdr arrives and
        // parseInfo binds again.
        prizeAdrBinder.binder();
        requestAdr();
        return view;
    }

    /**
     * 请求地址
     */
    void  requestAdr(){
        UpServerInfo upServerInfo=new UpServerInfo("http://www.rewardserver.example/offeraddress.action?");
        upServerInfo.setText("userId", "" + UserFactory.createUser(getActivity()).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(getActivity()));
        upServerInfo.setText("offerId",fGetModel.getPrizeOfferId());
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String result=responseInfo.result.toString();
                Log.e("dd", result);
                if (getActivity() == null) { // the screen was closed or recreated before the answer came
                    return;
                }
                try {
                    // A reply that lacks an expected key makes parseInfo throw JSONException,
                    // which shows the failure toast and leaves the form unchanged.
                    parseInfo(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(),"网络连接失败!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"网络连接失败!",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 解析字符串
     * @param info
     */
    void parseInfo(String info) throws JSONException {
        JSONObject jsonObject=new JSONObject(info);
        // org.json returns the text "null" from getString for a JSON null, which is how a missing
        // address is detected. An address object yields its JSON text instead, which is never
        // exactly "null".
        Boolean noAddress=jsonObject.getString("address").equals("null");
        if (!noAddress){
            String adr=jsonObject.getJSONObject("address").getString("address");
            String name=jsonObject.getJSONObject("address").getString("name");
            String phone=jsonObject.getJSONObject("address").getString("phone");

            String serible=jsonObject.getString("info");
            // info may also be a JSON null; it is then shown as empty in tvSerible rather than as
            // the word null.
            if (serible.equals("null"))
                serible="";
            prizeAdrModel.setRecAdr(adr);
            prizeAdrModel.setRecName(name);
            prizeAdrModel.setRecPhone(phone);
            // A saved address locks the form, so the binder greys out the submit button.
            prizeAdrModel.setCanEditor(false);
            prizeAdrModel.setRecSerible(serible);
            prizeAdrBinder.binder();
        }
        else {
            // With no saved address, the form is prefilled from the stored user profile and
            // unlocked so the user can confirm or edit it before submitting. recSerible keeps its
            // earlier value.
            prizeAdrModel.setRecAdr(UserFactory.createUser(getActivity()).getAdress());
            prizeAdrModel.setRecName(UserFactory.createUser(getActivity()).getTrueName());
            prizeAdrModel.setRecPhone(UserFactory.createUser(getActivity()).getPhone());
            prizeAdrModel.setCanEditor(true);
            prizeAdrBinder.binder();
        }
    }
}
