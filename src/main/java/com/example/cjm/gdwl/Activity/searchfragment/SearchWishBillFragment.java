/*
 * Shows a paged, pull-to-refresh list of waybills filtered by start and end city, where null means
 * no city filter, and opens WishDetailActivity for a tapped row. Each page is built as an
 * HttpFactory whose URL, parameter and request objects are set one by one before start(), and
 * listAct receives the answer. listAct stops the indicator of the gesture in httpRequestCode,
 * appends rows, and moves index on after a non-empty page. Requests run one at a time under
 * isRequesting, and stale replaces a pending answer after a page-1 restart.
 */
package com.example.cjm.gdwl.Activity.searchfragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.wishlist.WishDetailActivity;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.Util.RefreshLayout;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.view.ListEmptyView;

import httpfactory.IAct;
import httpfactory.ifactory.HttpFactory;
import httpfactory.imodel.idmodel.WayBillModle;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;
import httpfactory.iparam.HttpWayBillParam;
import httpfactory.irequest.HttpWayBillRequest;
import httpfactory.iurl.HttpWayBillUrl;

import java.util.ArrayList;
import java.util.List;

import dorsano.DorsaNo;
import dorsano.poupview.IPoupClose;
import dorsano.poupview.ISendInfo;
import dorsano.poupview.ProvinceView;

import wishlist.WishListAdapter;

public class SearchWishBillFragment extends Fragment {
    public static final int SWIPTYPE = 1;
    public static final int LOADTYPE = 2;
    private int httpRequestCode;
    View convertView;
    private ListView listView;
    private WishListAdapter wishAdapter;
    private RefreshLayout refreshLayout;
    private int index=1;
    private IUser iUser;
    /**
     * Null means no city filter here, unlike the "0" used by SearchCarFragment. fromCity is set
     * from the map in initView.
     */
    String fromCity = null;
    String toCity = null;
    AdapterView.OnItemClickListener adpterListener= new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent=new Intent(getActivity(),WishDetailActivity.class);
            // The row's id from wishAdapter.getItemId is passed as a string under the key "id".
            intent.putExtra("id",""+wishAdapter.getItemId(position));
            startActivity(intent);
        }
    };
    SwipeRefreshLayout.OnRefreshListener onRefreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Asks page 1 again; the old rows are cleared only when the answer comes, in setEnity.
            index = 1;
            httpRequestCode=SWIPTYPE;
            initRequest();
        }
    };
    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.activity_wishlist_search, null);
        iUser=UserFactory.createUser(getActivity());
        // initView must run first, because it assigns listView and refreshLayout, which are used
        // just below. Its popup handlers touch wishAdapter only when tapped, after the adapter
        // exists.
        initView();
        List<WayBillModle>wayBills=new ArrayList<>();
        wishAdapter=new WishListAdapter(wayBills,inflater);
        listView.setAdapter(wishAdapter);
        listView.setOnItemClickListener(adpterListener);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadListener(loadListener);
        return convertView;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Each start drops the shown rows and reloads page 1 with the current cities.
        wishAdapter.clearAll();
        index=1;//第一次
        initRequest();
    }
    private void initView(){
        listView= (ListView) convertView.findViewById(R.id.search_car_listview);
        refreshLayout= (RefreshLayout) convertView.findViewById(R.id.search_car_refreshlayout);
        ListEmptyView.addEmptyView(refreshLayout,listView, LayoutInflater.from(getActivity()).inflate(R.layout.empty_nnzc,null));
        ViewGroup groupStart= (ViewGroup) convertView.findViewById(R.id.loc_start);
        ViewGroup groupEnd= (ViewGroup) convertView.findViewById(R.id.loc_end);
        final TextView tvStart= (TextView) convertView.findViewById(R.id.tv_start);
        final TextView tvEnd= (TextView) convertView.findViewById(R.id.tv_end);
         // The map's code is turned into a string, so the start city is filtered from the first
         // request on, while toCity stays null.
         fromCity=""+MapFactroy.creatImap(getActivity()).getCode();
        tvStart.setText(MapFactroy.creatImap(getActivity()).getCity());
        groupStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProvinceView provinceView=new ProvinceView(getActivity());
                IPoupClose iPoupClose= DorsaNo.showDialog(getActivity(),convertView,provinceView);
                provinceView.setIPoupClose(iPoupClose);
                provinceView.sendInfo(new ISendInfo<CityModel>() {
                    @Override
                    public void sendInfo(CityModel city) {
                        tvStart.setText(city.getName());
                        // An ID of -1 clears the start filter to null.
                        if(city.getID()==-1)
                            fromCity=null;
                        else
                            fromCity=""+city.getID();
                        //刷新所有数据
                        wishAdapter.clearAll();
                        // The rows go at once and page 1 is asked. If a request is pending,
                        // initRequest marks it stale, and page 1 is asked when that answer
                        // arrives.
                        index=1;//第一次
                        initRequest();
                    }
                });
            }
        });
        groupEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProvinceView provinceView=new ProvinceView(getActivity());
                IPoupClose iPoupClose= DorsaNo.showDialog(getActivity(),convertView,provinceView);
                provinceView.setIPoupClose(iPoupClose);
                provinceView.sendInfo(new ISendInfo<CityModel>() {
                    @Override
                    public void sendInfo(CityModel city) {
                        tvEnd.setText(city.getName());
                        if(city.getID()==-1)
                            toCity=null;
                        else
                            toCity=""+city.getID();
                        //刷新所有数据
                        wishAdapter.clearAll();
                        index=1;//第一次
                        initRequest();
                    }
                });
            }
        });
    }
    /**
     * True while a request is pending. Only showTip or setEnity clears it, and calls made
     * meanwhile are dropped, except a restart from page 1 (a new city, a new start), which makes
     * the pending answer stale: it is dropped when it comes, and page 1 is asked then.
     */
    private  Boolean isRequesting=false;
    private void initRequest(){
        if(!isRequesting){
            isRequesting=true;
            HttpFactory listHttpFactory=new HttpFactory(listAct);
            listHttpFactory.setIHttpUrl(new HttpWayBillUrl());
            // NO_SELF is passed as the last argument on every request; index picks the page, and
            // the cities are sent as they are, null included.
            listHttpFactory.setIHttpParam(new HttpWayBillParam(Md5Util.getKey(getActivity()),""+iUser.getUserId(),
                    index,fromCity,toCity,HttpWayBillParam.NO_SELF));
            listHttpFactory.setIRequest(new HttpWayBillRequest());
            listHttpFactory.start();
        }else if(index==1){
            stale=true;
        }
    }
    private boolean stale=false;
    /** Asks page 1 again in place of a stale answer; true when the answer is to be dropped. */
    private boolean askAgainIfStale(){
        if(stale){
            stale=false;
            initRequest();
            return true;
        }
        return false;
    }

    void endState(){
        // Any other value, such as the initial 0, stops no indicator.
        switch (httpRequestCode){
            case SWIPTYPE:
                refreshLayout.setRefreshing(false);
                break;
            case LOADTYPE:
                refreshLayout.setLoading(false);
        }
    }
    RefreshLayout.OnLoadListener loadListener=new RefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // A load keeps index, so the next page is asked and appended. If a request is pending
            // the call is dropped, but httpRequestCode is still set, so the pending answer is
            // handled as a load.
            httpRequestCode=LOADTYPE;
            initRequest();
        }
    };
    IAct<List<WayBillModle>> listAct=new IAct<List<WayBillModle>>() {
        @Override
        public void showTip(String message) {
          // On a failure the rows and index stay as they were, so a retry asks for the same page.
          endState();
            isRequesting=false;
            askAgainIfStale();
        }
        @Override
        public void setEnity(List<WayBillModle> wayBills) {
            endState();
            isRequesting=false;
            if(askAgainIfStale()){
                return;
            }
            // A null list changes nothing. An empty page adds no rows and leaves index as it is,
            // so later loads keep asking for that page. Example: after pages 1 and 2, index is 3
            // and stays 3 while page 3 comes back empty.
            if(wayBills!=null){
                // A swipe replaces the rows only now, so the old list stays until the new page
                // comes.
                if (httpRequestCode == SWIPTYPE) {
                    wishAdapter.clearAll();
                }
                wishAdapter.addSource(wayBills);
                if(wayBills.size()!=0){//页数加载
                    index++;
                }
            }
        }
    };
}
