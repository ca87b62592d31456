/*
 * Lists the user's own waybills page by page, with pull-to-refresh and load-more, opens the detail
 * screen on tap, and deletes a row on long press after confirmation. Every fetch goes through
 * initRequest, which uses isRequesting to allow one request at a time and sends the current page
 * index. listAct then clears that guard, stops the indicator chosen by httpRequestCode and appends
 * the page, clearing first on a refresh. It advances index only when the page is not empty.
 * onStart empties the list and restarts from page 1 each time the screen becomes visible.
 */
package com.example.cjm.gdwl.Activity.wishlist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.cjm.gdwl.Activity.wishlist.ui.WishListUiActivity;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.Util.RefreshLayout;
import com.example.cjm.gdwl.userFactory.UserFactory;

import httpfactory.IAct;
import httpfactory.ifactory.HttpFactory;
import httpfactory.imodel.idmodel.WayBillModle;
import httpfactory.iparam.HttpKeyIDParam;
import httpfactory.iparam.HttpWayBillParam;
import httpfactory.irequest.HttpNormalRequest;
import httpfactory.irequest.HttpWayBillRequest;
import httpfactory.irequest.iencoder.flagencoder.NormalEncoder;
import httpfactory.iurl.HttpWayBillDelUrl;
import httpfactory.iurl.HttpWayBillUrl;

import java.util.ArrayList;
import java.util.List;

import wishlist.WishListAdapter;

public class WishListActivity extends WishListUiActivity {

    private String key;
    private List<WayBillModle> wayBills;
    private WishListAdapter wishAdapter;
    /**
     * This is the page number sent with each list request. It is reset to 1 before a fresh load
     * and advanced only after a non-empty page arrives.
     */
    private int index = 0;
    private String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = Md5Util.getKey(this);
        userID = UserFactory.createUser(this).getUserId() + "";
        wayBills = new ArrayList<>();
        wishAdapter = new WishListAdapter(wayBills, LayoutInflater.from(this));
        listView.setAdapter(wishAdapter);
        listView.setOnItemClickListener(adpterListener);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadListener(loadListener);
        listView.setOnItemLongClickListener(longClickListener);
    }

    @Override
    protected void onStart() {
        // onStart runs on first display and again on return from another screen, such as the
        // detail screen, so the list is rebuilt from page 1 each time. If a request is still in
        // flight, initRequest skips this one and the list stays empty until that reply arrives.
        index = 1;
        wishAdapter.clearAll();
        initRequest();
        super.onStart();
    }

    AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
            Dialog dialog = new AlertDialog.Builder(WishListActivity.this).setTitle("删除").setMessage("是否删除这条信息?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The server id of the row comes from the adapter's getItemId, not
                            // from the list position.
                            String billId=""+wishAdapter.getItemId(position);
                            // Each deletion gets its own DelteView, which remembers the row
                            // position for when the reply arrives.
                            HttpFactory.connStart(new DelteView(position), new HttpWayBillDelUrl(),new HttpKeyIDParam(key, userID, billId), new HttpNormalRequest());
                        }
                    }).setNegativeButton("取消", null).create();
            dialog.show();
            // Returning true consumes the long press, so the normal item click does not also open
            // the detail screen.
            return true;
        }
    };

    AdapterView.OnItemClickListener adpterListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(WishListActivity.this, WishDetailActivity.class);
            // The id is sent as a string because WishDetailActivity reads it with getStringExtra.
            intent.putExtra("id", wishAdapter.getItemId(i) + "");
            startActivity(intent);
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh restarts at page 1. SWIPTYPE tells listAct to clear the old rows before
            // adding the new ones.
            index = 1;
            httpRequestCode = SWIPTYPE;
            initRequest();
        }
    };

    /**
     * This flag is set in initRequest and cleared in both listAct callbacks. While it is true,
     * further refreshes or loads are dropped, not queued.
     */
    private Boolean isRequesting = false;
    RefreshLayout.OnLoadListener loadListener = new RefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // Load-more keeps index as it is. listAct already advanced it after the previous
            // non-empty page, so this fetches the next page.
            httpRequestCode = LOADTYPE;
            initRequest();
        }
    };

    IAct listAct = new IAct<List<WayBillModle>>() {
        @Override
        public void showTip(String info) {
            // An error tip still stops the indicator and frees the guard, so the user can pull
            // again to retry.
            endState();
            isRequesting = false;
        }

        @Override
        public void setEnity(List<WayBillModle> wayBills) {
            endState();
            isRequesting = false;
            // A null list leaves the rows and index as they are.
            if (wayBills != null) {
                if (httpRequestCode == SWIPTYPE) {
                    wishAdapter.clearAll();
                }
                wishAdapter.addSource(wayBills);
                // After an empty page index stays the same, so the next load-more asks for that
                // same page again.
                if (wayBills.size() != 0) {
                    index++;
                }
            }
        }
    };

    private void initRequest() {
        if (!isRequesting) {
            isRequesting = true;
            HttpFactory httpFactory = new HttpFactory(listAct);
            httpFactory.setIHttpUrl(new HttpWayBillUrl());
            // Only index changes between calls; the two nulls and SELF are fixed for this screen.
            httpFactory.setIHttpParam(new HttpWayBillParam(key, userID, index, null, null, HttpWayBillParam.SELF));
            httpFactory.setIRequest(new HttpWayBillRequest());
            httpFactory.start();
        }
    }

    public static final int SWIPTYPE = 1;
    public static final int LOADTYPE = 2;

    /**
     * This starts at 0 and keeps its last value, because onStart does not reset it. After a
     * refresh, a later onStart reply is handled as a refresh too, which clears the rows again.
     */
    private int httpRequestCode;

    /**
     * Before any swipe or load the code is 0, and no indicator is touched.
     */
    void endState() {
        switch (httpRequestCode) {
            case SWIPTYPE:
                refreshLayout.setRefreshing(false);
                break;
            case LOADTYPE:
                refreshLayout.setLoading(false);
                break;
        }
    }

    private class DelteView implements IAct<Integer>{
        /**
         * This is the row index at the moment of the long press. The success reply removes that
         * index from wayBills.
         */
        private int position;
        public DelteView(int position) {
            this.position = position;
        }
        @Override
        public void showTip(String code) {
        }
        @Override
        public void setEnity(Integer delCode) {
            if(delCode==NormalEncoder.UP_NORMAL){
                wayBills.remove(position);
                wishAdapter.notifyDataSetChanged();
                Toast.makeText(WishListActivity.this,"删除成功!",Toast.LENGTH_LONG).show();
            }
            else{
                // Any code other than UP_NORMAL shows the failure toast and leaves the row in
                // place.
                Toast.makeText(WishListActivity.this,"删除失败!",Toast.LENGTH_LONG).show();
            }
        }
    }
}
