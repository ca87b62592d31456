/*
 * Shows the account-method screen. onCreateView inflates the layout and sends an HTTP request
 * carrying the user id, a key and the reward id taken from the host activity's intent. On success
 * the response is parsed into an AmModel and bound into the view that was already returned.
 * Binding therefore happens asynchronously, after onCreateView has finished.
 */
package com.example.cjm.gdwl.amfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;

/**账户算法
 */

public class AmFragment extends Fragment {
    /**
     * Kept so the asynchronous response can be bound into the same inflated layout.
     */
    private View convertView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_account_method,null);
        String rewardID = getActivity().getIntent().getStringExtra("rewardID");
        initRequest(rewardID);
        return convertView;
    }

    private void initRequest(String rewardId) {
        final UpServerInfo upServerInfo = new UpServerInfo("https://www.server.example/computemethod.action?");
        upServerInfo.setText("userId", ""+ UserFactory.createUser(getActivity()).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(getActivity()));
        upServerInfo.setText("rewardId",rewardId);
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                // result is the raw response body; AmModel.initSource reads its JSON fields.
                String string = responseInfo.result.toString();
                binder(string);
                Log.e("dd",string);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Runs the model, view and binder sequence: parse the response, look up the widgets in
     * convertView, inject both into an AmBinder, then bind. Both injections must come before
     * binder(), which casts them.
     */
    void binder(String result){
        AmModel amModel = new AmModel();
        try {
            amModel.initSource(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AmHoldView amHoldView = new AmHoldView();
        amHoldView.initView(convertView);
        AmBinder amBinder = new AmBinder(getActivity());
        amBinder.injectView(amHoldView);
        amBinder.injectSource(amModel);
        amBinder.binder();
    }
}
