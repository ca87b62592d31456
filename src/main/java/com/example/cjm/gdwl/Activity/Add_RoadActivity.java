/*
 * Lists the logged-in car owner's departure routes and opens the route editor. Each onResume
 * checks the user type. Car users get a fresh POST through xUtils, parsed with Gson into Roads and
 * shown through Road_ListAdapter, while other users only see a toast. The fetched count is kept in
 * the public static roadCount and passed as an extra when the add image opens
 * Road_ContentActivity.
 */
package com.example.cjm.gdwl.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.Util.Road_ListAdapter;
import com.example.cjm.gdwl.model.Road_Item;
import com.example.cjm.gdwl.model.Roads;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;
import com.example.cjm.gdwl.view.ListEmptyView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import swipback.BaseActivity;

public class Add_RoadActivity extends BaseActivity {

    private ListView RoadsListView;

    private Road_ListAdapter adapter;

    private List<Road_Item> list;

    private ImageView addImage;

    private ImageView backImage;

    private Toast toast;

    private String key;

    private static final String BASE_KEY = "SALT_PLACEHOLDER";

    /**
     * Static, so shared across instances and readable from other classes; it holds the size of the
     * last fetched list and keeps its old value, 0 at first, until a fetch succeeds.
     */
    public static int roadCount = 0;

    /**
     * Extra key under which roadCount is passed to Road_ContentActivity.
     */
    public static final String ROAD_COUNT = "hehe";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_lines);
        findViews();
        initData();
        setListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from Road_ContentActivity reloads the list.
        if (UserFactory.createUser(this).getType() == UserTypeEnum.CAR) {
            getRoadsFromServer();
        } else {
            tip("您还不是车主！");
        }
    }

    private void findViews() {
        RoadsListView = (ListView) findViewById(R.id.roadsList);
        // Attaches a placeholder view that the list shows while it has no items.
        ListEmptyView.addEmptyView(RoadsListView,LayoutInflater.from(this).inflate(R.layout.empty_nnzc,null),"暂无路线");
        addImage = (ImageView) findViewById(R.id.add_road_image);
        backImage = (ImageView) findViewById(R.id.add_road_back);
    }

    private void initData() {
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    private void setListeners() {
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Add_RoadActivity.this.finish();
            }
        });

        addImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Add_RoadActivity.this, Road_ContentActivity.class);
                // Passes the count from the latest successful fetch; if none has finished yet,
                // this is 0 or a count left by an earlier instance.
                intent.putExtra(ROAD_COUNT, roadCount);
                startActivity(intent);

            }
        });


    }

    private void getRoadsFromServer() {
        // Sets a connection timeout of 4000 ms for this request.
        HttpUtils httpUtils = new HttpUtils(4000);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("key", Md5Util.getKey(this));
        params.addQueryStringParameter("userId", "" + UserFactory.createUser(this).getUserId());
        params.addQueryStringParameter("queryValue", ";");

        httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.server.example/linepersonlist.action", params, new RequestCallBack() {

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String response = responseInfo.result.toString();
                Log.i("response", response);
                Gson gson = new Gson();
                // The whole response is mapped onto Roads, and the list is taken from it.
                Roads roads = gson.fromJson(response, Roads.class);
                list = roads.getList();
                roadCount = list.size();
                // An empty list still gets an adapter below, so the placeholder view shows
                // together with this toast.
                if (roadCount == 0) {
                    tip("您目前还没有添加发车路线！");
                }
                // Each successful fetch builds a new adapter, which replaces the previous one.
                adapter = new Road_ListAdapter(Add_RoadActivity.this, list);
                RoadsListView.setAdapter(adapter);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                tip("获取发车路线失败!");
            }
        });

    }

    /**
     * toast的统一发起
     *
     * @param info  toast的内容
     */
    private void tip(String info) {
        // The duration is reset on every call before the text is set and shown.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(info);
        toast.show();
    }

}
