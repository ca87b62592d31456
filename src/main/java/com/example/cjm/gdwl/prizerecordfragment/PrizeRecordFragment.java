/*
 * Shows the prize records for one commodity. onCreateView inflates the layout, reads the commodity
 * id from the hosting activity's intent, binds the back handler and sends the list request. The
 * success callback parses the JSON through PrizeRecordSource and puts a PrizeRecordAdapter on the
 * list view. The list stays empty until that request succeeds and its reply parses.
 */
package com.example.cjm.gdwl.prizerecordfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import org.json.JSONException;

public class PrizeRecordFragment extends Fragment{
    private ListView prizeList;
    private String commodityId;

    /**
     * Bound by ViewUtils.inject in onCreateView.
     */
    @OnClick(R.id.product_back)
    private void back(View v){
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_prizerecod,null);
        // If the intent has no typeID extra, this is null and the query value becomes
        // commodityId:null.
        commodityId = getActivity().getIntent().getStringExtra("typeID");
        ViewUtils.inject(this,view);
        prizeList = (ListView) view.findViewById(R.id.prize_list);
        // prizeList is assigned before the request, so initBinder finds the list view already set.
        initRequest();
        return view;
    }

    private void initRequest() {
        String url = "http://www.prize-shop.example/reviewrewardpagelist.action?";

        UpServerInfo upServerInfo = new UpServerInfo(url);
        // For a typeID of 42, the value sent is commodityId:42.
        String queryValue = "commodityId:"+commodityId;
        upServerInfo.setText("queryValue",queryValue);
        upServerInfo.setText("userId",""+UserFactory.createUser(getActivity()).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(getActivity()));

        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s = responseInfo.result.toString();
                Log.e("dd",s);
                try {
                    initBinder(s);

                } catch (JSONException e) {
                    // A malformed reply is only logged, and the list view gets no adapter.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });

    }
    private void initBinder(String s) throws JSONException {
        // This instance only does the parsing. The rows are the new PrizeRecordSource objects it
        // collects.
        PrizeRecordSource prizeSource = new PrizeRecordSource();
        prizeSource.initSource(s);
        List<PrizeRecordSource> listSource = prizeSource.getListSource();
        PrizeRecordAdapter prizeAdp = new PrizeRecordAdapter(getActivity(), listSource);
        prizeList.setAdapter(prizeAdp);


    }
}
