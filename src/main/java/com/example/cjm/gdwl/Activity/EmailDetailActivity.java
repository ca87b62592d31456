/*
 * Shows one notice handed over from the notice list and lets the user delete it. onCreate reads
 * the EmailModel from the "email" extra, injects the views, then fills in title, date, content and
 * sender. The delete button posts the notice id with userID and key, and closes the screen only
 * when the server answers; the list screen then reloads in its onStart.
 */
package com.example.cjm.gdwl.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.IP;
import com.example.cjm.gdwl.emailAdp.EmailModel;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import swipback.BaseActivity;

/**
 * 描述:公告、通知详情页面
 */
public class EmailDetailActivity extends BaseActivity {
    //公告、通知对象
    private EmailModel emailModel;

    //标题
    @ViewInject(R.id.email_detail_title)
    TextView emailTitle;
    //日期
    @ViewInject(R.id.email_detail_date)
    TextView emailDate;
    //内容
    @ViewInject(R.id.email_detail_content)
    TextView emailContent;
    //发送人
    @ViewInject(R.id.email_detail_name)
    TextView emailDetailName;

    /**
     * xUtils binds these private handlers by their annotation during ViewUtils.inject, so they
     * only respond after onCreate has injected.
     */
    @OnClick(R.id.audit_back)
    private void auditBack(View v){
        finish();
    }

    @OnClick(R.id.email_detail_delete)
    private void emailDelete(View v){
        UpServerInfo upServerInfo=new UpServerInfo("http://www.app-server.example/"+IP.DELETE_EMAIL+"?");
        upServerInfo.setText("userId",userID);
        upServerInfo.setText("key",key);
        // This id is the one the list screen parsed from the server's id field.
        upServerInfo.setText("mailId",""+emailModel.getEmailID());
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                // Because the screen closes only on success, a failed delete leaves the user here
                // with no message.
                finish();
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen must be started with an EmailModel under "email"; without it
        // getParcelableExtra returns null and initInfo throws a NullPointerException.
        emailModel = getIntent().getParcelableExtra("email");

        View convertView= LayoutInflater.from(this).inflate(R.layout.activity_email_detail,null);
        setContentView(convertView);
        // Injection must come before initInfo, because the TextView fields are null until then.
        ViewUtils.inject(this,convertView);
        initInfo();
    }

    private void initInfo() {
        emailTitle.setText(emailModel.getInfoTitle());
        emailDate.setText(emailModel.getInfoDate());
        emailContent.setText(emailModel.getInfoContent());
        emailDetailName.setText(emailModel.getInfoSendMan());
    }
}
