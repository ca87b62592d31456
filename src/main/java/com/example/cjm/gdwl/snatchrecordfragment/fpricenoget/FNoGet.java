/*
 * Shows the server's records ten per page and opens a detail screen when a row is tapped.
 * onCreateView wires the list, its adapter and the refresh layout. onStart, pull-down and
 * load-more all go through initRequest, whose TypeRequest callback parses the reply with
 * FNoGetEncoder, feeds FNoGetAdapter and stops the matching spinner. The fields index and
 * isRequesting are shared by all these paths: index is the next page to ask for, and isRequesting
 * keeps at most one request in flight.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricenoget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * Paged list of records requested with queryValue "userState:2". Load-more appends the next page;
 * pull-down reloads from page 1.
 */
public class FNoGet extends Fragment{

    private FNoGetAdapter fNoGetAdapter;
    private View convertView;
    private RefreshLayout refreshLayout;
    /**
     * SWIPTYPE and LOADTYPE tell the callback which spinner to stop.
     */
    public static final int SWIPTYPE=1;
    public static final int LOADTYPE=2;
    /**
     * Next page number to send, starting at 1. It moves forward only after a page arrives with at
     * least one item, so a load-more after an empty page asks for the same page again; onStart and
     * pull-down set it back to 1.
     */
    int index=1;
    /**
     * Set when a request is sent and cleared by the callback; while it is true, initRequest drops
     * new calls rather than queueing them.
     */
    private Boolean isRequesting=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView=inflater.inflate(R.layout.reflash_layout, null);
        refreshLayout=(RefreshLayout)convertView.findViewById(R.id.refresh_swipe_ly);
        ListView listView=(ListView)convertView.findViewById(R.id.refresh_listview);
        // The adapter starts on an empty list that it then owns and changes in place, so rows
        // appear only after the first reply.
        fNoGetAdapter=new FNoGetAdapter(getActivity(), new ArrayList<FNoGetModel>());
        listView.setAdapter(fNoGetAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        refreshLayout.setOnLoadListener(loadListener);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        ListEmptyView.addEmptyView(refreshLayout,listView,inflater.inflate(R.layout.empty_nnzc,null),"无记录");
        return convertView;
    }

    @Override
    public void onStart() {
        // Runs each time the fragment becomes visible again, including on return from the detail
        // screen, so the list is emptied and reloaded from page 1.
        index=1;
        fNoGetAdapter.clearAll();
        // SWIPTYPE makes the reply replace the list; if a request is already running, this call is
        // skipped.
        initRequest(SWIPTYPE);
        super.onStart();
    }

    private void initRequest(int type){
        if(!isRequesting){
            isRequesting=true;
            // The named values below carry the paging (size 10 and the current index), the fixed
            // queryValue filter, the user's id and a key from Md5Util.
            UpServerInfo upServerInfo = new UpServerInfo("http://www.prizeshop.example/rewardofferlist.action?");

            upServerInfo.setText("page.pageSize", 10 + "");
            // Sends the current index, so a load-more made right after page 1 arrived asks for
            // page 2.
            upServerInfo.setText("page.pageIndex", index + "");
            String queryValue = "userState:" + 2;
            upServerInfo.setText("queryValue", queryValue);
            upServerInfo.setText("userId", UserFactory.createUser(getActivity()).getUserId() + "");
            upServerInfo.setText("key", Md5Util.getKey(getActivity()));

            // The type travels with the callback so the reply knows whether to replace or append
            // rows and which spinner to stop.
            upServerInfo.setRequest(new TypeRequest(type));
        }
    }

    /**
     * Reply handler for one request; its type is fixed at creation and picks the pull-down path
     * (replace) or the load-more path (append).
     */
    private class TypeRequest extends RequestCallBack {
        private int type;

        public TypeRequest(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            String result = responseInfo.result.toString();
            Log.e("fNoGet",result);
            FNoGetEncoder fNoGetEncoder = null;
            try {
                // A missing key or malformed JSON anywhere in the reply throws here and drops the
                // whole page.
                fNoGetEncoder = new FNoGetEncoder(result);
            } catch (JSONException e) {
                e.printStackTrace();
                // release the request lock so later refreshes still work
                if(type==SWIPTYPE)refreshLayout.setRefreshing(false);
                else if(type==LOADTYPE)refreshLayout.setLoading(false);
                isRequesting=false;
                return;
            }
            List<FNoGetModel> fNoGetModels=fNoGetEncoder.getModelList();
            if(fNoGetModels!=null){
                if (type == SWIPTYPE) {
                    // On pull-down the old rows are cleared only once the new page has parsed, so
                    // a failed refresh leaves them on screen.
                    fNoGetAdapter.clearAll();
                }
                fNoGetAdapter.addSource(fNoGetModels);
                switch (type) {
                    case SWIPTYPE:
                        refreshLayout.setRefreshing(false);
                        break;
                    case LOADTYPE:
                        refreshLayout.setLoading(false);
                        break;
                }
                // Example: with index 2, a reply of 10 items appends them and makes index 3; a
                // reply of 0 items leaves index at 2.
                if(fNoGetModels.size()!=0)index++;
                isRequesting=false;
            }

        }

        @Override
        public void onFailure(HttpException error, String msg) {
            // Every failure path stops the spinner and clears isRequesting. Without that, no later
            // request could start.
            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_LONG).show();
            switch (type) {
                case SWIPTYPE:
                    refreshLayout.setRefreshing(false);
                    break;
                case LOADTYPE:
                    refreshLayout.setLoading(false);
                    break;
            }
            isRequesting=false;
        }
    }

    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // FNoGetModel is Parcelable, which lets the whole row object go into the Intent; the
            // detail screen receives a copy rather than this instance.
            Intent intent=new Intent(getActivity(), RecordDetailActivity.class);
            FNoGetModel fNoGetModel=(FNoGetModel)fNoGetAdapter.getItem(position);
            intent.putExtra("model", fNoGetModel);
            intent.putExtra("type", 2);
            getActivity().startActivity(intent);
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // With index back at 1, the SWIPTYPE reply replaces the list with the first page.
            index = 1;
            initRequest(SWIPTYPE);
        }
    };

    RefreshLayout.OnLoadListener loadListener=new RefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // Leaves index unchanged, so this asks for the page after the last non-empty one and
            // the reply is appended.
            initRequest(LOADTYPE);
        }
    };
}
