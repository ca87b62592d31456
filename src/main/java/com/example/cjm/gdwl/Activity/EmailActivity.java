/*
 * Shows the notice list. Each time the screen starts, it asks the server for the user's notices,
 * turns the JSON "list" array into EmailModel rows and puts them in a new EmailAdapter on the
 * ListView. Tapping a row tells the server the notice was read and opens EmailDetailActivity with
 * that model as a parcelable extra. Because loading sits in onStart, coming back from the detail
 * screen fetches the list again. The pull-to-refresh gesture only stops the spinner and does not
 * reload anything.
 */
package com.example.cjm.gdwl.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.emailAdp.EmailAdapter;
import com.example.cjm.gdwl.emailAdp.EmailModel;
import com.example.cjm.gdwl.emailAdp.IconEnum;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import swipback.BaseActivity;

/**
 * 描述:公告通知页面
 */
public class EmailActivity extends BaseActivity{
    /**
     * Root view inflated in onCreate; ViewUtils.inject looks up the annotated fields inside it, so
     * those fields stay null until onCreate has run.
     */
    private View convertView;
    //返回键
    @ViewInject(R.id.audit_back)
    ImageView auditBack;
    //刷新控件
    @ViewInject(R.id.refresh_layout)
    SwipeRefreshLayout swipRefresh;
    //信息列表
    @ViewInject(R.id.email_list)
    ListView emailList;
    //信息列表adp
    EmailAdapter emailAdapter;

    SwipeRefreshLayout.OnRefreshListener refreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Only clears the spinner; the list is reloaded by onStart, not by this gesture.
            swipRefresh.setRefreshing(false);
        }
    };
    AdapterView.OnItemClickListener emailListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter is the one built from the latest server answer, so position maps
            // straight into that answer's model list.
            EmailModel emailModel=(EmailModel)emailAdapter.getItem(position);
            // The read-state request runs on its own, alongside the detail screen; if it fails,
            // the notice stays unread on the server and nothing is shown.
            upReadState("" + emailModel.getEmailID());
            Intent intent=new Intent(EmailActivity.this,EmailDetailActivity.class);
            // EmailDetailActivity reads the model back with getParcelableExtra under the same
            // "email" key.
            intent.putExtra("email",emailModel);
            startActivity(intent);
        }
    };
    View.OnClickListener backListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmailActivity.this.finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        convertView= LayoutInflater.from(this).inflate(R.layout.activity_email,null);
        setContentView(convertView);
        ViewUtils.inject(this,convertView);
    }

    @Override
    protected void onStart() {
        // Runs before super.onStart and on every start, so the listeners are set again and the
        // list is fetched again each time the screen becomes visible.
        swipRefresh.setOnRefreshListener(refreshListener);
        initListener();
        initInfo();
        initList();
        super.onStart();
    }

    private void initList() {
        // onStart can run many times; an empty view that is already set means it was added before,
        // and adding another would put a second copy into the parent.
        if (emailList.getEmptyView() != null) {
            return; // added on the first start already
        }
        View view= LayoutInflater.from(this).inflate(R.layout.list_email_empty_view,null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts hidden; once it is the list's empty view, the ListView shows or hides it by
        // whether the list has rows.
        view.setVisibility(View.GONE);
        ((ViewGroup)(emailList.getParent())).addView(view);
        emailList.setEmptyView(view);
    }

    private void initInfo() {
        UpServerInfo upServerInfo=new UpServerInfo("http://www.app-server.example/mailpagelist.action?");
        Log.e("dd", "http://www.app-server.example/mailpagelist.action?");
        // The list request is tied to the current user id and to the key from Md5Util.
        upServerInfo.setText("userId", "" + UserFactory.createUser(this).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(this));
        upServerInfo.setText("queryValue",";");

        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s=responseInfo.result.toString();
                Log.e("dd",s);
                try {
                    List<EmailModel> modelList= transEmails(s);
                    // A new adapter replaces the old one on every successful load, so rows from an
                    // earlier fetch are dropped rather than merged.
                    emailAdapter=new EmailAdapter(EmailActivity.this,modelList);
                    emailList.setAdapter(emailAdapter);

                } catch (JSONException e) {
                    // A missing field or bad JSON anywhere aborts the whole list and leaves the
                    // previous adapter, or none on the first load, in place.
                    Log.e("dd",e.toString());
                    e.printStackTrace();
                }
            }

            // A network failure does nothing here, so the list keeps whatever it showed before.
            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * 信息转化为信息列表
     */
    private List<EmailModel> transEmails(String s) throws JSONException{
        // Expects an object whose "list" array holds notice objects with id, title, content,
        // inTime, readed, fromUserName and type; any missing key throws JSONException. An empty
        // array gives an empty list, so the ListView shows its empty view.
        List<EmailModel> emailModels=new ArrayList<>();
        JSONObject jo=new JSONObject(s);
        JSONArray ja=jo.getJSONArray("list");
        for (int i=0;i<ja.length();i++){
            JSONObject js=ja.getJSONObject(i);
            EmailModel emailModel=new EmailModel();
            emailModel.setEmailID(js.getInt("id"));
            emailModel.setInfoTitle(js.getString("title"));
            emailModel.setInfoContent(js.getString("content"));
            // Replacing the T separator turns a value such as "...T08:30:00" into "... 08:30:00",
            // the space-separated form Timestamp.valueOf accepts; a value without a time part
            // makes valueOf throw IllegalArgumentException rather than JSONException.
            Timestamp t = Timestamp.valueOf(js.getString("inTime").replace("T"," "));
            // Only the day is kept for display; the time of day is dropped.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
            emailModel.setInfoDate(sdf.format(t.getTime()));
            // readed is copied unchanged into readCode for the adapter to use.
            emailModel.setReadCode(js.getInt("readed"));
            emailModel.setInfoSendMan(js.getString("fromUserName"));
            int iconCode=js.getInt("type");
            // type 0 gives the SYS icon, 1 gives Service and 2 gives Email; any other code, e.g.
            // 7, falls back to SYS.
            switch (iconCode){
                case 0:
                    emailModel.setIconEnum(IconEnum.SYS);
                    break;
                case 1:
                    emailModel.setIconEnum(IconEnum.Service);
                    break;
                case 2:
                    emailModel.setIconEnum(IconEnum.Email);
                    break;
                default:
                    emailModel.setIconEnum(IconEnum.SYS);
                    break;
            }
            emailModels.add(emailModel);
        }
        return emailModels;
    }

    private void initListener() {
        auditBack.setOnClickListener(backListener);
        emailList.setOnItemClickListener(emailListener);
    }

    /**
     * 更改是否已读状态
     */
    private void upReadState(String emailID){
        // Sends only the notice id, without the userId and key that the list request carries.
        UpServerInfo upServerInfo=new UpServerInfo("http://www.app-server.example/readmail.action?");
        upServerInfo.setText("mailId",emailID);
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                // The answer is only logged; the list picks up the new read state when onStart
                // loads it again.
                Log.e("dd",responseInfo.result.toString());
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }
}
