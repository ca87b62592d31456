/*
 * Feedback screen built on AbsActivity's hooks: initContentView inflates the layout, initView
 * finds the views inside contentView, initInfo sets the title and builds the type chooser, and
 * initBinding wires the clicks. initBinding uses the dialog from initInfo and the views from
 * initView, so both must run before it. Submitting checks both fields, posts a FeedBackParam
 * through HttpUtils, and serverResponse reads the "normal" code to finish or to report failure.
 */
package com.example.cjm.gdwl.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.httpparam.FeedBackParam;
import com.example.cjm.gdwl.httpparam.RequestInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题反馈界面
 */

public class QuesResponseActivity extends AbsActivity {

    private TextView tvType;
    private EditText editContent;
    private TextView tvSubmit;
    /**
     * Built in initInfo and shown each time the type label is tapped.
     */
    Dialog dialog;

    /**
     * Both values are trimmed first, so text made only of spaces counts as empty and stops the
     * submit with a tip.
     */
    View.OnClickListener reqListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (tvType.getText().toString().trim().isEmpty() || editContent.getText().toString().trim().isEmpty()) {
                tip("反馈类型与反馈内容都不能为空");
                return;
            }
            // FeedBackParam supplies both the URL and the form parameters for the POST below.
            RequestInfo reqInfo = new FeedBackParam(tvType.getText().toString().trim(), editContent.getText().toString().trim(), QuesResponseActivity.this);
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.send(HttpRequest.HttpMethod.POST, reqInfo.getUrl(), reqInfo.getRequestParam(), new RequestCallBack() {
                @Override
                public void onSuccess(ResponseInfo responseInfo) {

                    String info = responseInfo.result.toString();
                    try {
                        // A reply that is not JSON or has no "normal" field throws here and shows
                        // the same failure toast as a network error.
                        serverResponse(info);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(QuesResponseActivity.this, "意见反馈失败!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    Toast.makeText(QuesResponseActivity.this, "意见反馈失败!", Toast.LENGTH_LONG).show();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBinding() {
        // Starts on the first entry of the types list, so a type is set even if the user never
        // opens the chooser.
        tvType.setText("意见建议");
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        tvSubmit.setOnClickListener(reqListener);
    }

    /**
     * Only NormalImp.SUCCESS_CODE in "normal" counts as success and closes the screen; any other
     * code keeps the user on the screen with the entered text.
     */
    void serverResponse(String info) throws JSONException {
        JSONObject reqInfo = new JSONObject(info);
        int normal = reqInfo.getInt("normal");
        if (normal == NormalImp.SUCCESS_CODE) {
            Toast.makeText(QuesResponseActivity.this, "意见反馈成功!", Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(QuesResponseActivity.this, "意见反馈失败!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initInfo() {
        setTvTitle("意见反馈");
        final String[] types = {"意见建议", "bug提交", "账号申诉"};
        dialog = new AlertDialog.Builder(this).setTitle("反馈类型?")
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row, so it always falls inside types.
                        String type = types[which];
                        tvType.setText(type);
                    }
                }).create();
    }

    @Override
    protected void initView() {
        tvType = (TextView) contentView.findViewById(R.id.tv_type);
        editContent = (EditText) contentView.findViewById(R.id.edit_ques);
        tvSubmit = (TextView) contentView.findViewById(R.id.tv_submit);
    }

    @Override
    public View initContentView() {
        // Inflated with no parent, so this view is returned as the content for AbsActivity to
        // place.
        return LayoutInflater.from(this).inflate(R.layout.activity_ques_response, null);
    }
}
