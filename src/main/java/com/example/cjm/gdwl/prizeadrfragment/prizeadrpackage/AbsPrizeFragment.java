/*
 * Base for the prize claim screens. onCreate builds the shared prizeAdrModel from the fGetModel
 * extra on the hosting activity's intent. It also computes the user id and key that every request
 * sends. onCreateView then calls the subclass hooks in a fixed order: subclasses query the server
 * in initInfo, fill prizeAdrModel from their input, and send the claim with acceptCallBack.
 * acceptCallBack closes the activity once a reply parses.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrpackage;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.prizeadrfragment.PrizeAdrModel;
import com.example.cjm.gdwl.prizeadrfragment.prizeadrjson.CodeJson;
import com.example.cjm.gdwl.prizeadrfragment.prizeadrjson.PrizeInfoJson;
import com.example.cjm.gdwl.snatchrecordfragment.fpriceget.FGetModel;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;

public abstract class AbsPrizeFragment extends Fragment {
    //标题
    protected TextView tvTip,tvTitle;
    protected ImageView backImage;
    /**
     * Shared with the subclasses: the query reply and each giveValue write into it, and both
     * request actions are given it.
     */
    protected PrizeAdrModel prizeAdrModel;

    private FGetModel fGetModel;

    protected Button prizeButton;

    protected View contentView;

    protected String userID,key;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assumes the extra is present and its reward id is a decimal integer; otherwise the next
        // lines throw.
        fGetModel = getActivity().getIntent().getParcelableExtra("fGetModel");

        prizeAdrModel = new PrizeAdrModel();
        prizeAdrModel.setPrizeId(Integer.parseInt(fGetModel.getRewardId()));
        prizeAdrModel.setPrizeOfferId(fGetModel.getPrizeOfferId());

        userID=""+ UserFactory.createUser(getActivity()).getUserId();
        key= Md5Util.getKey(getActivity());
        super.onCreate(savedInstanceState);
    }

    public abstract  View initContentView(LayoutInflater inflater);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. initView runs before initTitle, so at that point the subclass views
        // exist but prizeButton and tvTip are still unset. initInfo and initBinding run afterwards
        // and can use them.
        contentView=initContentView(inflater);
        initView();
        initTitle();
        initInfo();
        initBinding();
        return contentView;
    }

    protected abstract void initView();

    protected abstract void initInfo();

    protected abstract void initBinding();

    /**
     * Looks up the title bar, tip text and button, so every subclass layout must provide these
     * ids. Back closes the hosting activity.
     */
    private void initTitle() {
        backImage= (ImageView) contentView.findViewById(R.id.audit_back);
        tvTitle= (TextView) contentView.findViewById(R.id.audit_title);
        tvTip= (TextView) contentView.findViewById(R.id.tv_prize_tip);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        prizeButton= (Button) contentView.findViewById(R.id.bt_up);
        setTvTitle("领奖页面");
    }

    public void setTvTip(String tip){
        tvTip.setText(tip);
    }

    public void setTvTitle(String title){
        tvTitle.setText(title);
    }

    protected void tip(String info){
        // Once the screen is closed the fragment has no activity, and there is nobody to tell.
        if (getActivity() != null) {
            Toast.makeText(getActivity(),info,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the query reply into the model, with an empty string standing in for each JSON null.
     */
    protected void setValue(PrizeInfoJson infoJson) throws JSONException {
        //赋值
        prizeAdrModel.setRecPhone(infoJson.getPhone());
        prizeAdrModel.setRecSerible(infoJson.getInfo());
        prizeAdrModel.setRecAdr(infoJson.getAdress());
        prizeAdrModel.setRecName(infoJson.getName());
    }

    protected RequestCallBack acceptCallBack=new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {

            String jsonString=responseInfo.result.toString();
            if (getActivity() == null) { // the screen was closed before the answer came
                return;
            }
            try {
                CodeJson codeJson=new CodeJson(jsonString);
                // Codes 0 and 1 show the same message. Any other code shows nothing, but the
                // activity still closes.
                if (codeJson.getCode()==CodeJson.SUCCESS_SUBMIT){
                    Toast.makeText(getActivity(),"奖品领取成功!",Toast.LENGTH_LONG).show();
                }
                else if (codeJson.getCode()==CodeJson.SUCCESS_CHANGE){
                    Toast.makeText(getActivity(),"奖品领取成功!",Toast.LENGTH_LONG).show();
                }
                //finish
                getActivity().finish();
            } catch (JSONException e) {
                // A reply that does not parse shows the failure message and leaves the activity
                // open.
                Toast.makeText(getActivity(),"网络连接失败!",Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            tip("网络连接失败!");
        }
    };
}
