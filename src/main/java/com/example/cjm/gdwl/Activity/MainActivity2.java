/*
 * Runs the home screen with a left sliding menu. onCreate builds the menu and main views, shows a
 * popup, checks for an app update and starts a single AMap location fix. A successful fix stores
 * province and city in the object from MapFactroy, then asks the server for that city's code and
 * stores it there too. Every onResume closes the menu and sends two separate requests: the signed
 * value picks the RoleFactory layout, and the unread count picks the menu variant and the menu
 * icon. onDestroy releases the location client.
 */
package com.example.cjm.gdwl.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.LoadNewApk;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
import com.example.cjm.gdwl.menuFactory.menufactory.MenuFactory;
import com.example.cjm.gdwl.model.CityCodeModel;
import com.example.cjm.gdwl.role.RoleFactory;
import com.example.cjm.gdwl.tool.AnalyAction;
import com.example.cjm.gdwl.tool.CityTrans;
import com.example.cjm.gdwl.tool.DeleyOper;
import com.example.cjm.gdwl.tool.InterCityTrans;
import com.example.cjm.gdwl.tool.ShaCode;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import customview.countdown.DampView;

import dorsano.DorsaNo;
import dorsano.poupview.PreciousView;

import ontouchlistener.MenuOntouchListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity2 extends SlidingFragmentActivity {
    private ImageView mainMenu;
    private View convertView;
    private View menuViews;
    private SlidingMenu mSm;

    private Toast toast;

    private DampView dampView;
    private ImageView dampImage;

    //加载提示框
    private ProgressDialog dialog;

    //检查更新
    private LoadNewApk loadNewApk;

    /**
     * 高德地图使用
     */
    private AMapLocationClient client;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once and kept, so each onResume rebuilds the menu contents into this same view
        // through MenuFactory.
        menuViews=LayoutInflater.from(this).inflate(R.layout.activity_menu,null);

        // SlidingFragmentActivity needs this behind view in addition to the normal content view.
        setBehindContentView(menuViews);//设置侧滑菜单视图

        // requestWindowFeature must come before setContentView, which would otherwise throw
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        convertView= LayoutInflater.from(this).inflate(R.layout.activity_tourist,null);
        mainMenu=(ImageView)convertView.findViewById(R.id.main_menu);
        dampView=(DampView)convertView.findViewById(R.id.dampView);
        dampImage=(ImageView)convertView.findViewById(R.id.index_bg);
        // The damp view gets the background image it acts on here.
        dampView.setImageView(dampImage);
        mainMenu.setOnClickListener(menuOnclick);
        mainMenu.setOnTouchListener(new MenuOntouchListener());

        setContentView(convertView);

        dialog=new ProgressDialog(this);
        dialog.setMessage("请稍后");
        dialog.setCancelable(false);
        toast=Toast.makeText(this,"",Toast.LENGTH_SHORT);
        initView();
        initPoup();
    }

    /**
     * 初始化弹窗
     */
    private void initPoup() {
        PreciousView preciousView=new PreciousView(this);
        // showDialog attaches the popup to the main view, and its result is given to the popup as
        // its close handler.
        preciousView.setIPoupClose(DorsaNo.showDialog(this,convertView,preciousView));

        // scale runs later, from DeleyOper's asynExcute after the delay passed to start, not
        // during onCreate.
        new DeleyOper(){
            @Override
            public void asynExcute() {
                preciousView.scale();
            }
        }.start(600);
    }

    /**
     * view事件初始化
     */
    private void initView() {
        loadNewApk=new LoadNewApk(this);
        loadNewApk.checkAndLoad();

        mSm=getSlidingMenu();
        mSm.setMode(SlidingMenu.LEFT);
        // Fullscreen touch mode lets a swipe anywhere on the content open the menu, not only a
        // swipe from the edge.
        mSm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        mSm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mSm.setShadowWidthRes(R.dimen.shadow_width);

        //高德地图
        client=new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option=new AMapLocationClientOption();
        // One fix only, so province, city and code are not refreshed again while this screen
        // lives.
        option.setOnceLocation(true);
        client.setLocationOption(option);

        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation!=null){
                    // AMap reports success as error code 0. Only then are province and city saved
                    // and the code lookup started; the lookup must follow setCity because
                    // transCode reads the city back.
                    if(aMapLocation.getErrorCode()==0){
                        MapFactroy.creatImap(MainActivity2.this).setProvince(aMapLocation.getProvince());
                        MapFactroy.creatImap(MainActivity2.this).setCity(aMapLocation.getCity());
                        transCode();
                    }else {
                        // On error nothing is stored, so any earlier province, city and code stay;
                        // the log holds the SHA1 value and the error code.
                        Log.e("dd","sha:"+ ShaCode.sHA1(MainActivity2.this));
                        Log.e("dd","高德值为null"+aMapLocation.getErrorCode());
                    }
                }else {
                    Log.e("dd","高德值为null");
                }
            }
        });

        client.startLocation();
    }

    /**
     * 转化城市代码
     */
    private void transCode(){
        // Uses the city just stored by the location listener.
        InterCityTrans cityTrans=new CityTrans(MapFactroy.creatImap(this).getCity());
        cityTrans.transCode(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                // The answer is a single JSON object; wrapping it in brackets makes a one-element
                // array that fromBlankJsonArray can read, and get(0) takes that element.
                String ss="["+responseInfo.result.toString()+"]";
                try {
                    CityCodeModel cityCodeModel=(CityCodeModel) AnalyAction.fromBlankJsonArray(ss,CityCodeModel.class).get(0);
                    MapFactroy.creatImap(MainActivity2.this).setCode(cityCodeModel.getCityId());
                } catch (IndexOutOfBoundsException | com.google.gson.JsonParseException e) {
                    // An empty or unreadable answer names no city: the stored code stays.
                    Log.e("dd", e.toString());
                }

            }

            // A failed lookup leaves the stored code unchanged.
            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * 审核状态显示
     */

    private void autoAdp(){
        // Only delegates; it runs on each onResume.
        checkSignState();
    }

    /**
     * 检查审核状态
     */
    void checkSignState(){
        UpServerInfo upServerInfo=new UpServerInfo("http://www.app-server.example/signcheck.action?");
        upServerInfo.setText("userId",""+ UserFactory.createUser(this).getUserId());
        upServerInfo.setText("key",Md5Util.getKey(this));
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s=responseInfo.result.toString();

                try {
                    // A missing or non-integer signed field throws here and lands in the catch,
                    // which falls back to role 0.
                    transCheckSign(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                    RoleFactory.creat(convertView, MainActivity2.this,0);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure also passes role 0 to RoleFactory.
                RoleFactory.creat(convertView,MainActivity2.this,0);
            }
        });

    }

    /**
     * 转化信息
     */
    void transCheckSign(String s) throws JSONException {
        Log.e("dd",s);

        JSONObject jb=new JSONObject(s);

        // The server value goes to RoleFactory unchanged; 0 is also what both failure paths pass.
        int signed = jb.getInt("signed");
        RoleFactory.creat(convertView,MainActivity2.this,signed);

    }

    /**
     * Unread notice count from the last mailchecknum answer; it is only read inside that callback.
     */
    private int emailNumber=0;
    /**
     * 公告通知数量
     */

    @Override
    protected void onResume() {
        // Closes the menu each time the screen comes back to the front.
        mSm.showContent();
        // Sign state and unread count are fetched by separate requests, so their answers can
        // arrive in either order.
        autoAdp();
        UpServerInfo upServerInfo=new UpServerInfo("http://www.app-server.example/mailchecknum.action?");
        upServerInfo.setText("userId",""+UserFactory.createUser(this).getUserId());
        upServerInfo.setText("key",Md5Util.getKey(this));
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String jsonInfo=responseInfo.result.toString();
                JSONObject jb;
                try {
                    jb=new JSONObject(jsonInfo);
                    emailNumber=jb.getInt("num");
                    // Any nonzero count, e.g. 3, builds the menu in its unread form and swaps in
                    // the unread menu icon; 0 builds the plain menu and restores the normal icon.
                    if(emailNumber!=0){
                        MenuFactory.creatFactory(MainActivity2.this,menuViews,true);
                        mainMenu.setImageResource(R.mipmap.menu_weidu);
                    }else{
                        MenuFactory.creatFactory(MainActivity2.this,menuViews,false);
                        mainMenu.setImageResource(R.mipmap.index_menu);
                    }

                } catch (JSONException e) {
                    // Bad JSON leaves the menu as built by the previous resume, or unbuilt on the
                    // first one.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On network failure the menu is built in its unread form, while the icon is left
                // as it was.
                MenuFactory.creatFactory(MainActivity2.this,menuViews,true);
            }
        });
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // client is created in initView during onCreate, so it is set by the time this runs; this
        // releases the AMap location client.
        client.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * menu事件监听
     */
    View.OnClickListener menuOnclick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the left menu set up in initView.
            mSm.showMenu();
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that closing uses these enter and exit animations instead
        // of the default ones.
        overridePendingTransition(R.anim.activity_enter,
                R.anim.activity_exit);
    }
}
