/*
 * Loads pages of models into a PageAdapter. The constructor wires the click, refresh and load-more
 * listeners and fires the first request. Pull-to-refresh resets index to 1 and marks SWIPTYPE,
 * while load-more keeps index and marks LOADTYPE. Both go through initRequest, where isRequesting
 * allows one request at a time. The response callback stops the matching indicator, replaces or
 * appends rows and advances index. Subclasses supply the URL, the per-page parameters, the request
 * and the activity opened on a row click.
 */
package wishlist.pagelist;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.RefreshLayout;
import com.example.cjm.gdwl.view.ListEmptyView;

import httpfactory.IAct;
import httpfactory.IHttpParam;
import httpfactory.IHttpRequest;
import httpfactory.IHttpUrl;
import httpfactory.ifactory.HttpFactory;
import httpfactory.imodel.idmodel.BaseIdModel;

import java.util.List;

import wishlist.pageadapter.PageAdapter;

/**
 * 列表加载
 */

public abstract class PageList {
    private PageAdapter pageAdapter;
    private RefreshLayout refreshLayout;
    private ListView listView;
    public static final int SWIPTYPE = 1;
    public static final int LOADTYPE = 2;
    private int httpRequestCode;
    private int index=1;
    private Context context;
    AdapterView.OnItemClickListener adpterListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Intent intent = new Intent(context, getToOther());
            // The row's model ID is passed as a string extra under "id".
            intent.putExtra("id", pageAdapter.getItemId(position) + "");
            context.startActivity(intent);
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Rows are not cleared here but only when the reply arrives, so the old list stays
            // visible during a refresh.
            index = 1;
            httpRequestCode = SWIPTYPE;
            initRequest();
        }
    };

    /**
     * httpRequestCode is set before this guard is checked. A refresh or load dropped during a
     * pending request still changes which indicator that request's reply stops, and whether the
     * reply clears the rows.
     */
    private Boolean isRequesting=false;

    IAct<List<BaseIdModel>> pageIact = new IAct<List<BaseIdModel>>() {
        @Override
        public void showTip(String tip) {
            // On failure the flag is released and index is kept, so the next refresh or load-more
            // asks for the same page again.
            endState();
            isRequesting = false;
        }
        @Override
        public void setEnity(List<BaseIdModel> baseIdModels) {
            endState();
            isRequesting = false;
            // A refresh replaces the rows. A null or empty page appends nothing and leaves index unchanged.
            if (baseIdModels != null && httpRequestCode == SWIPTYPE) {
                pageAdapter.clearAll();
            }
            if (baseIdModels != null&&baseIdModels.size()!=0) {
                pageAdapter.addSource( baseIdModels);
                // For example, after page 1 fills the list, index becomes 2, and the next
                // load-more requests page 2.
                index++;
            }
        }
    };
    RefreshLayout.OnLoadListener loadListener = new RefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // index is left alone, so this requests the page after the last non-empty one
            // received.
            httpRequestCode = LOADTYPE;
            initRequest();
        }
    };

    public PageList(RefreshLayout refreshLayout, ListView listView, PageAdapter pageAdapter, Context context) {
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.pageAdapter = pageAdapter;
        this.context = context;
        this.listView.setAdapter(pageAdapter);
        this.listView.setOnItemClickListener(adpterListener);
        this.refreshLayout.setOnRefreshListener(onRefreshListener);
        this.refreshLayout.setOnLoadListener(loadListener);
        ListEmptyView.addEmptyView(refreshLayout, listView, LayoutInflater.from(context).inflate(R.layout.empty_nnzc, null));
        // httpRequestCode is still 0 here, so the first reply appends without clearing and stops
        // no indicator.
        initRequest();
    }

    private void initRequest(){
        if (!isRequesting){
            isRequesting = true;
            // A new factory is built for every request, each reporting back through the same
            // pageIact callback.
            HttpFactory httpFactory = new HttpFactory(pageIact);
            httpFactory.setIHttpUrl(getUrl());
            httpFactory.setIHttpParam(getParam(index));
            httpFactory.setIRequest(getRequest());
            httpFactory.start();
        }
    }

    void endState() {
        // httpRequestCode starts at 0, so the first request from the constructor stops neither
        // indicator.
        switch (httpRequestCode) {
            case SWIPTYPE:
                refreshLayout.setRefreshing(false);
                break;
            case LOADTYPE:
                refreshLayout.setLoading(false);
                break;
        }
    }

    public abstract Class getToOther();
    protected abstract IHttpUrl getUrl();
    /** The parameters asking for the page given, counted from 1. */
    protected abstract IHttpParam getParam(int index);
    protected abstract IHttpRequest getRequest();
}
