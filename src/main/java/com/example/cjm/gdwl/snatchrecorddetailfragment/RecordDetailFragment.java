/*
 * Shows the detail of one snatch record. onCreateView inflates the layout, takes the record model
 * from the hosting activity's intent and starts a request for that record's details. When the
 * request succeeds, beginBind parses the response and hands it to RecordBinder. Nothing from the
 * response appears until that callback fires, and a failed request leaves the views as inflated.
 */
package com.example.cjm.gdwl.snatchrecorddetailfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.snatchrecordfragment.IEnityModel;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;

public class RecordDetailFragment extends Fragment{
    private IEnityModel iEnityModel;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                 View v = inflater.inflate(R.layout.fragment_snatch_record_detail,null);
                 // Expects the activity to have been started with a Parcelable under "model";
                 // initRequest reads the reward id from it.
                 iEnityModel= getActivity().getIntent().getParcelableExtra("model");
                 initRequest(v);
                 return v;
    }
    void initRequest(final View v){
        UpServerInfo upServerInfo = new UpServerInfo("http://www.prizeshop.example/rewarddetails.action?");
        // The request sends the user id, a key from Md5Util and the reward id, all as text.
        upServerInfo.setText("userId",""+ UserFactory.createUser(getActivity()).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(getActivity()));
        upServerInfo.setText("rewardId",iEnityModel.getRewardId()+"");
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s = responseInfo.result.toString();
                // If the response fails to parse, the error is logged and nothing is bound; the
                // raw response is logged in either case.
                try {
                    beginBind(v,s);
                } catch (JSONException e1) {
                    Log.e("dd",e1.toString());
                    e1.printStackTrace();
                }
                Log.e("dd",s);
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });

    }
    /**
     * Builds the holder, source and click handler, injects them into the binder and calls binder()
     * last, because binder() reads everything injected. Parsing runs before any binding, so a
     * JSONException leaves the views unbound.
     */
    private void beginBind(View v, String s) throws JSONException {
        RecordHoldView recordHoldView = new RecordHoldView();
        recordHoldView.initView(v);
        RecordSource recordSource = new RecordSource();
        recordSource.initSource(s);
        RecordAsyn recordAsyn = new RecordAsyn(getActivity());
        recordAsyn.initAsynSource(recordSource);
        recordAsyn.initAsynSource(recordSource);
        RecordBinder recordBinder = new RecordBinder(getActivity());
        recordBinder.injectSource(recordSource);
        recordBinder.injectView(recordHoldView);
        recordBinder.asyn(recordAsyn);
        recordBinder.binder();
    }
}
