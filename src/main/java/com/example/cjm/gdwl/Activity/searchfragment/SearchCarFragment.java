/*
 * Shows a paged, pull-to-refresh list of car listings filtered by start city, end city, car type,
 * length and weight, where a filter value of "0" means no filter. Each page is asked through
 * HttpFactory.connStart with searchAct as the callback, which stops the matching refresh or load
 * indicator, appends rows and moves index to the next page. Only one request runs at a time:
 * isRequesting guards initRequest, and a page-1 restart that comes while busy sets stale, so the
 * pending answer is thrown away and page 1 is asked again. Picking a value in a filter popup
 * restarts from page 1, and tapping a row opens DetailActivity2 for that car.
 */
package com.example.cjm.gdwl.Activity.searchfragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.DetailActivity2;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.Util.RefreshLayout;
import com.example.cjm.gdwl.Util.SearchAdapter;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
import com.example.cjm.gdwl.model.SearchCar;
import com.example.cjm.gdwl.poupwindow.carselect.CarSelectModel;
import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.view.ListEmptyView;

import httpfactory.IAct;
import httpfactory.ifactory.HttpFactory;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;
import httpfactory.iparam.HttpBaseParam;
import httpfactory.iparam.HttpCarPageParam;
import httpfactory.irequest.HttpBaseRequest;
import httpfactory.irequest.HttpSearchCarRequest;
import httpfactory.iurl.HttpBaseUrl;
import httpfactory.iurl.HttpSearchCarUrl;

import java.util.ArrayList;
import java.util.List;

import dorsano.DorsaNo;
import dorsano.poupview.IPoupClose;
import dorsano.poupview.ISendInfo;
import dorsano.poupview.ProvinceView;
import dorsano.poupview.typeview.CarLenTypeView;
import dorsano.poupview.typeview.CarTypeView;
import dorsano.poupview.typeview.CarWeightTypeView;

/**
 * 包车信息
 */
public class SearchCarFragment extends Fragment {
    /**
     * Values of httpRequestCode that record which gesture started the latest request; endState and
     * setEnity read them when an answer arrives.
     */
    public  static final int SWIPTYPE=1;
    public  static final int LOADTYPE=2;
    private View convertView;
    ListView carListView;
    private SearchAdapter adapter;
    List<SearchCar>carList;
    RefreshLayout refreshLayout;
    private IUser iUser;
    /**
     * Read when the answer arrives, not when the request is sent, so a gesture made while a
     * request is pending decides how that answer is handled. It starts at 0, which matches neither
     * constant.
     */
    private int httpRequestCode;
    SwipeRefreshLayout.OnRefreshListener onRefreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A swipe restarts from page 1; setEnity clears the old rows only when the new answer
            // comes, so the list is not emptied in between.
            index = 1;
            httpRequestCode=SWIPTYPE;
            initRequest();
        }
    };
    RefreshLayout.OnLoadListener loadListener=new RefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // Keeps index as it is, so the next page is asked and its rows are appended.
            httpRequestCode=LOADTYPE;
            initRequest();
        }
    };

    /**
     * Filter values sent with every request; "0" means no filter. fromCity is overwritten in
     * initView with the map's code.
     */
    String fromCity="0";//出发城市
    String toCity="0";//到达城市
    String carType="0";//车类型
    String carLen="0";//车辆长度
    String carWeight="0";//车辆载重
    /**
     * Page number for the next request, starting at 1; it only grows after a non-empty page
     * arrives.
     */
    int index=1;
    private Boolean isRequesting=false;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the adapter must exist before initView runs and before onStart, which
        // clears it and asks for the first page.
        convertView=inflater.inflate(R.layout.fragment_search_car,null);
        iUser= UserFactory.createUser(getActivity());
         carList=new ArrayList<>();
        adapter=new SearchAdapter(getActivity(),carList);
        initView();
        carListView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadListener(loadListener);
        return convertView;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen drops the shown rows and reloads page 1
        // with the current filters. httpRequestCode keeps whatever value the last gesture set.
        adapter.clearAll();
        index=1;
        initRequest();
    }
    /**
     * Shared by every filter popup. Rows are cleared at once, so the list stays empty until page 1
     * arrives; if a request is pending, initRequest marks it stale instead of sending.
     */
    void restoreRequest(){
        index=1;
        adapter.clearAll();
        initRequest();
    }
    void initRequest(){
        // A call made while another request is pending is dropped, not queued. A restart from page
        // 1 (a new filter, a new start) instead makes the pending answer stale: it is dropped when
        // it comes, and page 1 is asked then.
        if(!isRequesting){
            isRequesting=true;
            HttpBaseUrl baseUrl=new HttpSearchCarUrl();//url
            // The user id is sent as text and index as the page; all five filters are always sent,
            // "0" included.
            HttpBaseParam baseParam=new HttpCarPageParam(Md5Util.getKey(getActivity()),""+iUser.getUserId(),
                    index,fromCity,toCity,carType,carLen,carWeight);
            HttpBaseRequest baseRequest=new HttpSearchCarRequest();
            HttpFactory.connStart(searchAct,baseUrl,baseParam,baseRequest);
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
        // Stops only the indicator of the gesture recorded in httpRequestCode; the initial 0 stops
        // neither.
        switch (httpRequestCode){
            case SWIPTYPE:
                refreshLayout.setRefreshing(false);
                break;
            case LOADTYPE:
                refreshLayout.setLoading(false);
        }
    }
    IAct<List<SearchCar>> searchAct=new IAct<List<SearchCar>>() {
        @Override
        public void showTip(String message) {
            // On a failure the list and index stay as they were, so the next load asks for the
            // same page again. If a restart came in meanwhile, page 1 is asked now.
            endState();
            isRequesting=false;
            askAgainIfStale();
        }

        @Override
        public void setEnity(List<SearchCar> searchCarList) {
            endState();
            isRequesting=false;
            // A stale answer is dropped before it touches the list or index, because the new
            // page-1 request has already been sent.
            if(askAgainIfStale()){
                return;
            }
            // A null list changes nothing. An empty list adds no rows and leaves index as it is,
            // so a later load asks for the same page again. Example: pages 1 and 2 held rows, so
            // index is 3; if page 3 comes back empty, index stays 3.
            if(searchCarList!=null){
                // Only a swipe clears the list, and only here, so the old rows stay visible until
                // the refreshed page comes.
                if (httpRequestCode == SWIPTYPE) {
                    adapter.clearAll();
                }
                adapter.addSource(searchCarList);
                if(searchCarList.size()!=0){//页数加载
                    index++;
                }
            }
        }
    };
    private void initView(){
        TextView tvStart= (TextView) convertView.findViewById(R.id.search_car_tv_start);
        TextView tvEnd= (TextView) convertView.findViewById(R.id.search_car_tv_end);
        TextView tvType= (TextView) convertView.findViewById(R.id.search_car_type_sp);
        TextView tvLen= (TextView) convertView.findViewById(R.id.search_car_length_sp);
        TextView tvWeight= (TextView) convertView.findViewById(R.id.search_car_weight_sp);
        ViewGroup linerType=(ViewGroup)convertView.findViewById(R.id.liner_type);
        ViewGroup linerLen=(ViewGroup)convertView.findViewById(R.id.liner_len);
        ViewGroup linerWeight=(ViewGroup)convertView.findViewById(R.id.liner_weight);
        refreshLayout= (RefreshLayout) convertView.findViewById(R.id.search_car_refreshlayout);
        carListView= (ListView) convertView.findViewById(R.id.search_car_listview);
       carListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
               Intent intent=new Intent(getActivity(), DetailActivity2.class);
               // Rows are read from carList by position, so carList must stay in the same order as
               // the adapter's rows. The car id is also logged under the tag "dd".
               Log.e("dd", carList.get(position).getCarId());
               intent.putExtra("carID", carList.get(position).getCarId());
               intent.putExtra("carTypeName", carList.get(position).getCarTypeName());

               startActivity(intent);
           }
       });
        ListEmptyView.addEmptyView(refreshLayout,carListView, LayoutInflater.from(getActivity()).inflate(R.layout.empty_nnzc,null));
        // The start city defaults to the name and code given by MapFactroy's map object; the end
        // city starts unfiltered at "0".
        tvStart.setText(MapFactroy.creatImap(getActivity()).getCity());
        fromCity=MapFactroy.creatImap(getActivity()).getCode();
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProvinceView provinceView=new ProvinceView(getActivity());
                IPoupClose iPoupClose= DorsaNo.showDialog(getActivity(),convertView,provinceView);
                provinceView.setIPoupClose(iPoupClose);
                provinceView.sendInfo(new ISendInfo<CityModel>() {
                    @Override
                    public void sendInfo(CityModel city) {
                        tvStart.setText(city.getName());
                        // An ID of -1 maps to "0", which means no start-city filter.
                        if(city.getID()==-1){
                            fromCity="0";//刷新所有数据
                        }
                        else{
                            fromCity = "" + city.getID();//刷新所有数据
                        }
                       restoreRequest();
                    }
                });
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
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
                            toCity="0";
                        else
                            toCity=""+city.getID();
                        //刷新所有数据
                        restoreRequest();
                    }
                });
            }
        });
        linerLen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarLenTypeView carLenTypeView=new CarLenTypeView(getActivity());
                IPoupClose iPoupClose= DorsaNo.showDialog(getActivity(),convertView,carLenTypeView);
                carLenTypeView.setIPoupClose(iPoupClose);
                carLenTypeView.sendInfo(new ISendInfo<CarSelectModel>() {
                    @Override
                    public void sendInfo(CarSelectModel carSelectModel) {
                        tvLen.setText(carSelectModel.getInfo());
                        // Id 0 clears the filter. Otherwise the shown text is parsed as a number,
                        // multiplied by 1000 and cut to an int, so "17.5" gives 17500. Text that
                        // does not parse makes Float.parseFloat throw.
                        if(carSelectModel.getId()==0){
                            carLen="0";//刷新所有数据
                        }
                        else{
                            carLen=""+(int)(1000*Float.parseFloat(carSelectModel.getInfo()));//刷新所有数据
                        }
                        //刷新
                        restoreRequest();
                    }
                });
            }
        });
        linerWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarWeightTypeView carWeightTypeView=new CarWeightTypeView(getActivity());
                IPoupClose iPoupClose= DorsaNo.showDialog(getActivity(),convertView,carWeightTypeView);
                carWeightTypeView.setIPoupClose(iPoupClose);
                carWeightTypeView.sendInfo(new ISendInfo<CarSelectModel>() {
                    @Override
                    public void sendInfo(CarSelectModel carSelectModel) {
                        tvWeight.setText(carSelectModel.getInfo());
                        if(carSelectModel.getId()==0){
                            carWeight="0";//刷新所有数据
                        }
                        else {
                            // Same conversion as for length: the shown text times 1000, cut to an
                            // int, so "2.5" gives 2500.
                            carWeight=""+(int)(1000*Float.parseFloat(carSelectModel.getInfo()));
                        }
                        //刷新
                        restoreRequest();
                    }
                });
            }
        });
        linerType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarTypeView carTypeView=new CarTypeView(getActivity());
                IPoupClose iPoupClose= DorsaNo.showDialog(getActivity(),convertView,carTypeView);
                carTypeView.setIPoupClose(iPoupClose);
                carTypeView.sendInfo(new ISendInfo<CarSelectModel>() {
                    @Override
                    public void sendInfo(CarSelectModel carSelectModel) {
                        tvType.setText(carSelectModel.getInfo());
                        // Unlike length and weight, the type is sent as the popup's id itself,
                        // with no special case, so id 0 gives "0".
                        carType=""+carSelectModel.getId();
                        //刷新
                        restoreRequest();
                    }
                });
            }
        });
    }
}
