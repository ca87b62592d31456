/*
 * Lets a user add a route from a start city to a destination city with an optional price, and
 * posts it to the server. onCreate reads the allowed route count from the launching intent, binds
 * the views with the start city prefilled, and builds a confirmation dialog. The confirm button
 * checks the count, both cities and the user type, and only then shows that dialog. The dialog's
 * positive button calls addCarRoads, which sends the stored moneyStr, fromCityId and toCityId and
 * uses isRun so only one request runs at a time.
 */
package com.example.cjm.gdwl.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.Util.SelectPlace;
import com.example.cjm.gdwl.Util.SelectPlaceWithPosition;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
import com.example.cjm.gdwl.model.NormalOrNot;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import swipback.BaseActivity;

public class Road_ContentActivity extends BaseActivity{

    private TextView add_road_StartTv;
    private TextView add_road_EndTv;
    private TextView add_road_TimeTv;
    private ImageView backImage;
    private Button btn_Confirm;
    private EditText add_road_MoneyEdit;
    private CheckBox timeCheck;
    private long timeLong;

    private String key;
    private String timeStr = null;
    private String moneyStr = null;
    /**
     * Zero means no start city has been chosen, and the confirm handler tests for that; findView
     * seeds this field from the map code and the start picker overwrites it.
     */
    private int fromCityId = 0;
    /**
     * Stays 0 until the destination picker reports a city, which blocks confirmation with a tip.
     */
    private int toCityId = 0;
    private int count = 0;
    private Toast toast;
    /**
     * Number of routes the caller reports; -1 when the intent carries no such extra.
     */
    private int roadCount;
    private int normal;
    Dialog diaLogLine = null;
    /**
     * True while an add request is in flight, so a second dialog confirmation sends nothing; both
     * callbacks reset it.
     */
    private Boolean isRun = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_content);
        // findView must run before setListeners because the listeners attach to the views it looks
        // up, and initData must run before any tip because tip uses the toast it creates.
        getRoadCount();
        findView();
        initData();
        setListeners();
        initDialog();
    }

    private void initDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("确认添加路线吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        addCarRoads();

                    }
                })
                .setNegativeButton("取消", null);

        diaLogLine = alert.create();
    }

    private void getRoadCount() {
        Intent intent = getIntent();
        // The default of -1 makes the confirm button show the "cannot add" tip instead of
        // proceeding.
        roadCount = intent.getIntExtra(Add_RoadActivity.ROAD_COUNT,-1);



    }

    private void initData() {
        timeLong = System.currentTimeMillis();

        // One Toast is kept and reused by tip, so each message updates the same toast.
        toast = Toast.makeText(this,"",Toast.LENGTH_SHORT);
    }

    private void findView() {
        backImage = (ImageView) findViewById(R.id.add_road_back2);
        add_road_StartTv = (TextView) findViewById(R.id.add_road_start_tv);
        add_road_StartTv.setText(MapFactroy.creatImap(this).getCity());
        // The map factory's code is parsed as an int, so a non-numeric code throws
        // NumberFormatException while the screen is being created.
        fromCityId = Integer.parseInt(MapFactroy.creatImap(this).getCode());
        add_road_EndTv = (TextView) findViewById(R.id.add_road_end_tv);
        add_road_MoneyEdit = (EditText) findViewById(R.id.add_road_moneyEdit);
        btn_Confirm = (Button) findViewById(R.id.add_road_confirm);
    }

    private void setListeners() {

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        add_road_StartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is opened with a fixed default province and city, and its callback
                // replaces fromCityId with the chosen city id.
                new SelectPlaceWithPosition(add_road_StartTv, Road_ContentActivity.this, "安徽省", "芜湖市", new SelectPlaceWithPosition.AfterSelectCity() {
                    @Override
                    public void OnSelectFinishListener(int cityId, String cityName, String provinceName, int code) {
                        fromCityId = cityId;
                        Log.i("cityID", "" + fromCityId);

                    }
                });
            }
        });

        add_road_EndTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SelectPlace(add_road_EndTv, Road_ContentActivity.this, new SelectPlace.AfterSelectCity() {
                    public void OnSelectFinishListener(int cityId, String cityName, String ProvinceName) {

                        toCityId = cityId;
                        Log.i("cityID", "" + toCityId);
                    }
                });
            }
        });

        btn_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moneyStr = add_road_MoneyEdit.getText().toString().trim();
                // An empty price is sent as "0", so the request always carries a money value;
                // non-empty text is sent as typed, without a numeric check.
                moneyStr = moneyStr.isEmpty()?"0":moneyStr;
                // Counts 0 to 4 may add, so a count of 4 still allows a fifth route; 5 or more
                // gets the limit tip, -1 the not-addable tip, and any other negative such as -2
                // also falls to the limit tip.
                if (roadCount>=0&&roadCount<=4){
                    if (fromCityId == 0){
                        tip("请选择发车的始发地！");
                    }else if (toCityId == 0){
                        tip("请选择发车的目的地！");
                    }else if (UserFactory.createUser(Road_ContentActivity.this).getType()==UserTypeEnum.VISTOR){
                        tip("您还为登陆！");
                    }else if (UserFactory.createUser(Road_ContentActivity.this).getType()==UserTypeEnum.CAR){
                        diaLogLine.show();
                    }else {
                        tip("您还不是车主，无法添加哦！");
                    }
                }else if(roadCount==-1){
                    tip("不可添加状态！");
                }else {
                    tip("您已经添加了5条了哦！");
                }



            }
        });
    }

    private void addCarRoads() {
        if (!isRun){
            isRun = true;
            HttpUtils httpUtils = new HttpUtils(500);
            RequestParams reqParam = new RequestParams();
            reqParam.addQueryStringParameter("key",Md5Util.getKey(this));
            // The user id is sent twice, once on its own and once inside the details fields.
            reqParam.addQueryStringParameter("userId",""+UserFactory.createUser(this).getUserId());
            reqParam.addQueryStringParameter("details.money",moneyStr);
            reqParam.addQueryStringParameter("details.fromCity",""+fromCityId);
            reqParam.addQueryStringParameter("details.toCity",""+toCityId);
            reqParam.addQueryStringParameter("details.userId",""+UserFactory.createUser(this).getUserId());
            httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.server.example/androidaddline.action", reqParam, new RequestCallBack() {
                @Override
                public void onSuccess(ResponseInfo responseInfo) {
                    String s = responseInfo.result.toString();
                    Log.e("dd",s);
                    Gson gson = new Gson();
                    NormalOrNot normalOrNot = gson.fromJson(s, NormalOrNot.class);
                    normal = normalOrNot.getNormal();
                    // Both outcomes finish the screen after a tip, so the user leaves whether the
                    // server accepted the route or not.
                    if (normal==NormalImp.SUCCESS_CODE){
                        tip("添加成功！");
                        finish();
                    }else {
                        tip("添加失败！");
                        finish();
                    }
                    isRun = false;
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    isRun = false;
                    Log.e("dd",s);
                    tip("添加失败！");
                }
            });
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", 12 gives "12".
     */
    private String timeFormat(int i) {
        String s = "";
        s = i < 10 ? ("0" + i) : ("" + i);
        return s;
    }

    private void tip(String s) {
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(s);
        toast.show();
    }

    /**
     * Returns tomorrow's date as yyyy-MM-dd, computed from the current time with the default
     * calendar and time zone.
     */
    private String nextDay() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        date = calendar.getTime(); //这个时间就是日期往后推一天的结果
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        return dateString;
    }
}
