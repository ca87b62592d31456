/*
 * Daily sign-in screen. onCreate inflates the layout, lets ViewUtils inject the annotated views
 * and click handlers, disables the sign button, and asks the signcheck endpoint for the current
 * state. transCheckSign uses the reply to set the button and show the credit. Tapping the enabled
 * button calls beginSign, which posts to the signin endpoint, and transBeginSign shows the
 * outcome. Both replies write the credit back to the user object. The three bottom buttons open
 * the money task screen, open the recharge screen, and share a link that carries the user id.
 */
package com.example.cjm.gdwl.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.tool.ShareAction;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

import swipback.BaseActivity;

public class SignActivity extends BaseActivity {

    private Context context;
    private View convertView;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.tv_number)
    TextView tvNumber;
    @ViewInject(R.id.tv_sign)
    View tvSign;
    @ViewInject(R.id.tv_tip)
    TextView tvTip;

    /**
     * Attached to the sign button only when setSignState enables it.
     */
    View.OnClickListener signOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            beginSign();
        }
    };
    /**
     * True only while a sign-in request is in flight; it is not the signed status.
     */
    private Boolean signState = false;

    @OnClick(R.id.back_del)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.choice_lv_left)
    private void moneyTask(View view) {
        Intent intent = new Intent(context, MoneyTaskActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.choice_lv_center)
    private void recharge(View view) {
        Intent intent = new Intent(context, AppliyActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.choice_lv_right)
    private void share(View v) {
        ShareAction.shareMsg(this,"牛牛找车","牛牛找车","http://www.server.example//agreement_html/app_share.jsp?shareId="+UserFactory.createUser(this).getUserId(),null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        convertView = LayoutInflater.from(context).inflate(R.layout.activity_sign, null);
        setContentView(convertView);
        // Injection has to come before setSignState, because tvSign and the other annotated fields
        // are empty until then.
        ViewUtils.inject(this, convertView);
        // The button starts disabled and is only enabled if the server check allows it.
        setSignState(false);
        checkSignState();
    }

    /**
     * Passing false leaves any earlier listener in place, but the disabled view receives no
     * clicks.
     */
    void setSignState(Boolean bool) {
        if (bool) {
            tvSign.setBackgroundResource(R.drawable.check_btn);
            tvSign.setOnClickListener(signOnclick);
            tvSign.setEnabled(true);
        } else {
            tvSign.setBackgroundResource(R.drawable.checkalready_btn);
            tvSign.setEnabled(false);
        }
    }


    /**
     * The reply goes to transCheckSign, and a JSON error is only printed, so the button stays
     * disabled and the credit label is unchanged.
     */
    void checkSignState() {
        UpServerInfo upServerInfo = new UpServerInfo("http://www.server.example/signcheck.action?");
        upServerInfo.setText("userId", "" + UserFactory.createUser(this).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(this));
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s = responseInfo.result.toString();
                try {
                    transCheckSign(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(SignActivity.this, "网络连接失败!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A "signed" value of 1 enables the sign button and any other value keeps it disabled. A
     * missing key throws before the credit is read, so the credit is then left unchanged.
     */
    void transCheckSign(String s) throws JSONException {
        Log.e("dd", s);
        JSONObject jsonObject = new JSONObject(s);
        int signed = jsonObject.getInt("signed");
        setSignState(signed == 1);
        String credit = jsonObject.getString("credit");
        tvNumber.setText("慧运币:" + credit);
        UserFactory.createUser(context).setCredit(credit);
    }

    /**
     * A tap while a request is in flight only logs and returns. Both callbacks reset signState,
     * including after a JSON error, because the catch completes before the reset.
     */
    void beginSign() {
        if (signState) {
            Log.e("dd", "return");
        } else {
            signState = true;
            UpServerInfo upServerInfo = new UpServerInfo("http://www.server.example/signin.action?");
            upServerInfo.setText("userId", "" + UserFactory.createUser(this).getUserId());
            upServerInfo.setText("key", Md5Util.getKey(this));
            upServerInfo.setRequest(new RequestCallBack() {
                @Override
                public void onSuccess(ResponseInfo responseInfo) {
                    String s = responseInfo.result.toString();
                    try {
                        transBeginSign(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    signState = false;
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    Toast.makeText(SignActivity.this, "网络连接失败!", Toast.LENGTH_LONG).show();
                    signState = false;
                }
            });
        }
    }

    /**
     * A "result" of 1 shows success and disables the button; any other value shows a failure toast
     * and leaves the button enabled so the user can try again. The credit is updated in both cases
     * when the key is present.
     */
    void transBeginSign(String s) throws JSONException {
        Log.e("dds", s);
        JSONObject jsonObject = new JSONObject(s);
        int result = jsonObject.getInt("result");
        beginSignState(result == 1);
        String credit = jsonObject.getString("credit");
        tvNumber.setText("慧运币:" + credit);
        UserFactory.createUser(context).setCredit(credit);
    }

    void beginSignState(Boolean bool) {
        if (bool) {
            Toast.makeText(this, "签到成功", Toast.LENGTH_LONG).show();
            tvSign.setBackgroundResource(R.drawable.checkalready_btn);
            tvSign.setEnabled(false);
        } else {
            Toast.makeText(this, "签到失败", Toast.LENGTH_LONG).show();
        }
    }
}
