/*
 * Shows the current user's pending prize records in a paged list with pull-to-refresh and
 * load-more. onStart and the refresh listener reset the page index to 1 and send a SWIPTYPE
 * request. The load listener sends a LOADTYPE request for the current index. Each request carries
 * a TypeRequest callback that remembers its type. On success the callback parses the reply with
 * FWaitEncoder, replaces rows (refresh) or appends them (load), stops the matching indicator and
 * advances the index. The shared isRefresh flag lets only one request run at a time; the
 * parsed-list success path, the parse-failure path and onFailure clear it again, and tapping a row
 * opens WaitDetailActivity with that row's model.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricewait;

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

import com.example.cjm.gdwl.Activity.WaitDetailActivity;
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

//夺宝记录，就是待揭晓的界面
public class FWait extends Fragment implements AdapterView.OnItemClickListener {
    private View convertView;
    private RefreshLayout refreshLayout;
    private FWaitAdapter fWaitAdapter;
    /**
     * Request types handed to TypeRequest so its callbacks know whether to clear the old rows
     * first and whether to stop the refresh spinner or the load-more footer.
     */
    public static final int SWIPTYPE = 0x1;
    public static final int LOADTYPE = 0x2;
    /**
     * Page number sent as page.pageIndex: it starts at 1, onStart and pull-to-refresh reset it to
     * 1, and each success with rows raises it by one. For example, after a refresh returns 10 rows
     * it is 2, so the next load-more asks for page 2.
     */
    int index = 1;
    /**
     * True while a request is in flight; initRequest ignores calls while it is set, so a second
     * pull or load during a pending request sends nothing.
     */
    Boolean isRefresh = false;

    //用于加载更多
    RefreshLayout.OnLoadListener loadListener = new RefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {

            // Uses the current index without changing it; only the success callback advances it.
            initRequest(LOADTYPE);
        }
    };
    //用于刷新
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reset before requesting so the refresh fetches page 1; the SWIPTYPE callback then
            // clears the old rows before adding the new ones.
            index = 1;
            initRequest(SWIPTYPE);

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        convertView = inflater.inflate(R.layout.reflash_layout, null);
        //初始化控件
        refreshLayout = (RefreshLayout) convertView.findViewById(R.id.refresh_swipe_ly);
        ListView listView = (ListView) convertView.findViewById(R.id.refresh_listview);
        //添加适配器
        fWaitAdapter = new FWaitAdapter(getActivity(), new ArrayList<FWaitModel>());
        listView.setAdapter(fWaitAdapter);
        //设置条目监听
        listView.setOnItemClickListener(this);
        //设置刷新/加载接口回调
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadListener(loadListener);
        ListEmptyView.addEmptyView(refreshLayout, listView, inflater.inflate(R.layout.empty_nnzc, null), "无记录");

        return convertView;
    }

    /**
     * Runs each time the fragment becomes visible, so the list is reloaded from page 1 every time,
     * and stale rows are cleared while the request is pending.
     */
    @Override
    public void onStart() {
        //index要每次从一开始
        index = 1;
        //刷新数据的时候清空
        fWaitAdapter.clearAll();
        //刷新界面，刷新类型为swip类型
        initRequest(SWIPTYPE);
        super.onStart();
    }

    /**
     * Builds the query (10 rows per page, the page index, a fixed queryValue, the user id and key)
     * and sends it with a TypeRequest callback; while isRefresh is set it returns without sending
     * anything.
     */
    private void initRequest(int requestType) {
        if (!isRefresh) {
            //有执行的时候，不再执行
            isRefresh = true;
            //联网获取数据
            UpServerInfo upServerInfo = new UpServerInfo("http://www.prizes.example/rewardofferlist.action?");
            //每页条数和页码,下拉刷新/加载,都从index进来
            upServerInfo.setText("page.pageSize", "10");
            upServerInfo.setText("page.pageIndex", index + "");
            //加载数据,仅加载userState:0的数据
            String userState = "userState:0";
            upServerInfo.setText("queryValue", userState);
            //增加用户id和key
            upServerInfo.setText("userId", UserFactory.createUser(getActivity()).getUserId() + "");
            upServerInfo.setText("key", Md5Util.getKey(getActivity()));
            //刷新类型是requestType
            upServerInfo.setRequest(new TypeRequest(requestType));
        }
    }

    /**
     * Position i indexes straight into the adapter's list; FWaitModel is Parcelable, which lets it
     * travel in the Intent under the key "model".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //新的意图，跳转
        Intent intent = new Intent(getActivity(), WaitDetailActivity.class);
        //添加过去model　传递参数的。时候用
        FWaitModel fWaitModel = (FWaitModel) fWaitAdapter.getItem(i);
        intent.putExtra("model", fWaitModel);
        getActivity().startActivity(intent);
    }

    /**
     * Callback for one request; refresh and load share the same handling except for clearing rows
     * and which indicator is stopped, so the type is kept here.
     */
    private class TypeRequest extends RequestCallBack {
        //模式使用的。刷新/加载
        private int type;

        public TypeRequest(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            //获取数据
            String s = responseInfo.result.toString();
            //解析数据
            Log.e("fWait", s);
            FWaitEncoder fWaitEncoder;
            // A reply that is not JSON, or that lacks any expected field, throws here; the catch
            // stops the indicator and releases isRefresh so later pulls or loads still run.
            try {
                fWaitEncoder = new FWaitEncoder(s);
            } catch (JSONException e) {
                e.printStackTrace();
                // release the request lock so later refreshes still work
                if (type == SWIPTYPE) refreshLayout.setRefreshing(false);
                else if (type == LOADTYPE) refreshLayout.setLoading(false);
                isRefresh = false;
                return;
            }

            //添加数据
            List<FWaitModel> fWaitModels = fWaitEncoder.getListModel();
            // All of the row updates, the indicator stop, the index step and the release of
            // isRefresh happen inside this branch.
            if (fWaitModels != null) {
                if (type == SWIPTYPE) {
                    // A refresh replaces the rows; clearing only after the reply has arrived keeps
                    // the old rows visible until new data is ready, apart from onStart's earlier
                    // clear.
                    fWaitAdapter.clearAll();
                }
                fWaitAdapter.addSource(fWaitModels);
                //结束刷新，停止刷新控件
                switch (type) {
                    case SWIPTYPE:
                        refreshLayout.setRefreshing(false);
                        break;
                    case LOADTYPE:
                        refreshLayout.setLoading(false);
                        break;
                }

                //页卡可以增加
                if (fWaitModels.size() != 0) {
                    // Only a non-empty page moves to the next page; if page 2 returns 0 rows,
                    // index stays 2 and the next load asks for page 2 again.
                    index++;
                }
                //可以执行.再次执行
                isRefresh = false;

            }
        }

        /**
         * On a network or HTTP failure the rows and index stay unchanged; only the toast is shown,
         * the indicator is stopped and the lock is released.
         */
        @Override
        public void onFailure(HttpException error, String msg) {
            //网络链接失败
            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_LONG).show();
            //结束刷新动画，停止刷新控件
            switch (type) {
                case SWIPTYPE:
                    refreshLayout.setRefreshing(false);
                    break;
                case LOADTYPE:
                    refreshLayout.setLoading(false);
                    break;
            }
            //可以执行
            isRefresh = false;
        }
    }


}
