/*
 * Shows a paged list of the user's prize records, with pull-to-refresh at the top and load-more at
 * the bottom. onCreateView wires an empty FGetAdapter into the ListView and hooks up the swipe,
 * load and item-click listeners. onStart and a swipe reset the page index to 1 and request page
 * one, while a bottom load requests the next page. initRequest sends the query through
 * UpServerInfo with a TypeRequest callback, which parses the reply with FGetEncoder, replaces or
 * appends rows and stops the matching indicator. The index and isRequesting fields are shared by
 * all these paths.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpriceget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.cjm.gdwl.Activity.RecordDetailActivity;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.Util.RefreshLayout;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.view.ListEmptyView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FGet extends Fragment {

    //请求类型
    public static final int SWIPTYPE = 1;
    /**
     * These are the request types passed to initRequest: SWIPTYPE replaces the list and ends the
     * swipe spinner, while LOADTYPE appends rows and ends the bottom loading indicator.
     */
    public static final int LOADTYPE = 2;
    //底部
    private RefreshLayout refreshLayout;
    //数据
    private FGetAdapter fGetAdapter;

    /**
     * Next page to request, starting at 1; onStart and a swipe reset it to 1, and it moves forward
     * only after a non-empty page arrives.
     */
    int index = 1;
    /**
     * Set when a request is sent and cleared when the callback finishes handling it; while it is
     * true, initRequest returns at once, so repeated swipes or scroll-end events do not stack
     * requests.
     */
    Boolean isRequesting = false;
    //item点击事件
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //跳转到详情界面
            Intent intent = new Intent(getActivity(), RecordDetailActivity.class);
            // FGetModel is Parcelable, so the clicked row's model can travel in the intent under
            // the key "model".
            FGetModel fGetModel = (FGetModel) fGetAdapter.getItem(position);
            intent.putExtra("model", fGetModel);
            getActivity().startActivity(intent);
        }
    };
    //    swip时间
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Going back to page 1 before the request makes the reply replace the list rather than
            // continue from the last loaded page.
            index = 1;
            initRequest(SWIPTYPE);
        }
    };
    //    底部加载时间
    RefreshLayout.OnLoadListener loadListener = new RefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // Uses the current index, which already points past the last non-empty page.
            initRequest(LOADTYPE);
        }
    };

    private View convertView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is kept in convertView and returned below; the list starts empty and
        // is filled only by request callbacks.
        convertView = inflater.inflate(R.layout.reflash_layout, null);
        refreshLayout = (RefreshLayout) convertView.findViewById(R.id.refresh_swipe_ly);
        ListView listView = (ListView) convertView.findViewById(R.id.refresh_listview);
        List<FGetModel> fGetModels = new ArrayList<>();

        fGetAdapter = new FGetAdapter(getActivity(), fGetModels);
        listView.setAdapter(fGetAdapter);

        //        设置item点击事件
        listView.setOnItemClickListener(onItemClickListener);
        //        设置上拉加载更多
        refreshLayout.setOnLoadListener(loadListener);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        // Hands ListEmptyView an inflated placeholder layout and its text for the case where the
        // list has no rows.
        ListEmptyView.addEmptyView(refreshLayout, listView, inflater.inflate(R.layout.empty_nnzc, null), "无记录");



        return convertView;
    }

    //再到这个界面的时候
    @Override
    public void onStart() {
        // Runs each time the fragment starts again, so the list is wiped and reloaded from page 1
        // instead of keeping rows from before.
        index = 1;
        fGetAdapter.clearAll();
        initRequest(SWIPTYPE);
        super.onStart();
    }


    private void initRequest(int type) {
        // Drops the call while another request is still in flight.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // The query sends ten rows per page, the current page index, a fixed query condition, the
        // user id and the key from Md5Util.
        UpServerInfo upServerInfo = new UpServerInfo("http://www.shop-host.example/rewardofferlist.action?");
        upServerInfo.setText("page.pageSize", "10");
        upServerInfo.setText("page.pageIndex", index + "");
        String queryValue = "userState:" + 1;
        upServerInfo.setText("queryValue", queryValue);//查询条件
        upServerInfo.setText("userId", UserFactory.createUser(getActivity()).getUserId() + "");
        upServerInfo.setText("key", Md5Util.getKey(getActivity()));
        upServerInfo.setRequest(new TypeRequest(type));
    }

    /**
     * Callback bound to one request type, so the reply knows whether to replace or append rows and
     * which indicator to stop.
     */
    private class TypeRequest extends RequestCallBack {
        private int type;

        public TypeRequest(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            String s = responseInfo.result.toString();
            Log.e("fGet", s);
            FGetEncoder fGetEncoder = null;
            try {
                fGetEncoder = new FGetEncoder(s);
            } catch (JSONException e) {
                e.printStackTrace();
                // release the request lock so later refreshes still work
                if (type == SWIPTYPE) refreshLayout.setRefreshing(false);
                else if (type == LOADTYPE) refreshLayout.setLoading(false);
                isRequesting = false;
                return;
            }
            // FGetEncoder creates its list before parsing, so a reply with an empty "list" array
            // gives an empty list here, not null.
            List<FGetModel> fGetModels = fGetEncoder.getModels();
            if (fGetModels != null) {
                // A swipe reply replaces the rows; a load reply is appended after them.
                if (type == SWIPTYPE) {
                    fGetAdapter.clearAll();
                }
                fGetAdapter.addSource(fGetModels);
                switch (type) {
                    case SWIPTYPE:
                        refreshLayout.setRefreshing(false);
                        break;

                    case LOADTYPE:
                        refreshLayout.setLoading(false);
                        break;

                }
                // Example: page 1 returns 10 rows, so index becomes 2 and the next load asks for
                // page 2; an empty page leaves index unchanged, so the next load asks for the same
                // page again.
                if (fGetModels.size() != 0) {
                    index++;
                }
                isRequesting = false;
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            // Shows a network-failure toast, then stops whichever indicator this request started.
            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_LONG).show();
            switch (type) {
                case SWIPTYPE:
                    refreshLayout.setRefreshing(false);
                    break;

                case LOADTYPE:
                    refreshLayout.setLoading(false);
                    break;

            }
            isRequesting = false;
        }
    }
}
