/*
 * Shows the waiting-draw detail page: onCreateView reads the passed model and inflates the layout,
 * and each onStart requests the reward details and, on success, builds the source, holder, async
 * handler and binder and binds them onto that layout. A successful purchase reloads the details
 * through the same path, so the page refreshes with the new remaining count.
 */
package com.example.cjm.gdwl.snatchwaitdetailfragment;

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

/**
 * 详情页面显示类
 */

public class WaitDetailFragment extends Fragment {

    IEnityModel iEnityModel;
    View convertView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

// The hosting Activity's intent must carry a Parcelable under "model"; its rewardId is logged here
// and sent in every request.
iEnityModel= getActivity().getIntent().getParcelableExtra("model");

        Log.e("dd","rewardID"+iEnityModel.getRewardId());
convertView=inflater.inflate(R.layout.fragment_snatch_wait_detail,null);



        return convertView;
    }
    /**
     * Sends userId, login key and rewardId; on failure nothing happens, so the page keeps its last
     * bound values.
     */
    void initRequest(final View view){
        String uri="http://www.app.example/rewarddetails.action?";

        UpServerInfo upServerInfo=new UpServerInfo(uri);
        /*用户ID*/upServerInfo.setText("userId",UserFactory.createUser(getActivity()).getUserId()+"");
        /*登陆状态*/upServerInfo.setText("key", Md5Util.getKey(getActivity()));
        /*任务ID*/upServerInfo.setText("rewardId",iEnityModel.getRewardId()+"");
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String info=responseInfo.result.toString();
                /*模型*/
                try {
                    beginBinder(view,info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("dd",info);
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });

    }


    /**
     * Order matters: the source is parsed before the handler and binder read it, and the view,
     * source and async handler are injected before binder() runs. A JSON error while parsing stops
     * here, before anything is bound.
     */
    private void beginBinder(View view,String info) throws JSONException {
        WaitSource waitSource=new WaitSource();
        waitSource.initSource(info);
        /*填充类*/
        WaitHoldView waitHoldView=new WaitHoldView();
        waitHoldView.initView(view);
        /*异步处理类*/
        WaitAsyn waitAsyn=new WaitAsyn(getActivity());
        waitAsyn.initAsynSource(waitSource);
        WaitBinder waitBinder= new WaitBinder(getActivity()) {
            @Override
            void buySuccess() {
                initRequest(convertView);
            }
        };
        waitBinder.injectView(waitHoldView);
        waitBinder.injectSource(waitSource);
        waitBinder.asyn(waitAsyn);
        waitBinder.binder();
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to the page fetches fresh details.
        initRequest(convertView);
        super.onStart();
    }
}
