/*
 * Logs a user in with a phone number and a verification code. Tapping the count-down view checks
 * the number against P_REGULER, starts a 60-second count-down, locks the phone field and fires a
 * request through EmailImp. Its reply is parsed in emailRequest and passed on to ResetPwdImp,
 * whose reply in resetCallBack offers the register screen when the status is not
 * NormalImp.SUCCESS_CODE. Tapping the login button sends phone, code and app version through
 * LoginImp, and loginBack stores the reply and the code locally and closes the screen on success.
 * The code-request chain re-enables the phone field and resets the count-down on a network failure
 * or an unregistered number, so a new code can be asked for.
 */
package com.example.cjm.gdwl.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.applogin.EmailImp;
import com.example.cjm.gdwl.applogin.IEmail;
import com.example.cjm.gdwl.applogin.ILoginState;
import com.example.cjm.gdwl.applogin.INormal;
import com.example.cjm.gdwl.applogin.IResetPwd;
import com.example.cjm.gdwl.applogin.ISaveLocal;
import com.example.cjm.gdwl.applogin.IUserLogin;
import com.example.cjm.gdwl.applogin.LoginImp;
import com.example.cjm.gdwl.applogin.LoginStateImp;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.applogin.ResetPwdImp;
import com.example.cjm.gdwl.applogin.SaveImp;
import com.example.cjm.gdwl.applogin.loginobject.newobject.JsonEmail;
import com.example.cjm.gdwl.tool.VesionInit;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.view.CountDownNumberView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.text.SimpleDateFormat;

import org.json.JSONException;

/**
 * 用户登录界面
 */

public class UILoginActivity extends AbsActivity {

    /**
     * Count-down view that also acts as the send-code button; its click and UI codes gate new
     * requests, and uiReset() is called on each network failure and on an unregistered number.
     */
    private  CountDownNumberView tvCount;
    private EditText editPhone;
    private EditText editVerify;
    private Button btLogin;
    /**
     * Must match the whole trimmed input, since String.matches anchors both ends: a 1, then one of
     * 3, 5, 7, 8 or 9, then nine more digits, eleven in all. For example 13800000000 passes,
     * 12800000000 fails on the second digit, and the ten-digit 1380000000 fails on length.
     */
    public static String P_REGULER ="[1][35789]\\d{9}";//手机号
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Dereferences btLogin and tvCount, so initView must already have assigned them or this throws
     * a NullPointerException.
     */
    @Override
    protected void initBinding() {
        setTvTitle("用户登录");
        btLogin.setOnClickListener(loginClick);
        tvCount.setOnClickListener(emailOnclick);
    }

    View.OnClickListener emailOnclick =new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String phoneNumber = editPhone.getText().toString().trim();
            //判断手机格式
            Boolean isPhone = phoneNumber.matches(P_REGULER);

            if (!isPhone) {
                Toast.makeText(UILoginActivity.this, "你输入的手机号码格式有误!", Toast.LENGTH_LONG).show();
            } else {
                //预先防止用户多次点击
                if (tvCount.getClickCode() != CountDownNumberView.CLICK_ING && tvCount.getUiCode() == CountDownNumberView.UI_PAUSE_CODE) {
                    // Sixty seconds (60000 ms), formatted with the view's SDF_DATE pattern,
                    // together with the text 发送验证码 ('send code').
                    tvCount.setTimeMillis(60000L, new SimpleDateFormat(CountDownNumberView.SDF_DATE), "发送验证码");
                    tvCount.start();
                    IEmail emailImp = new EmailImp(UILoginActivity.this, phoneNumber);
                    emailImp.sendEmail(emailRequest);
                    // The field stays disabled until a failure callback re-enables it, so the
                    // number cannot change while the reply is pending.
                    editPhone.setEnabled(false);
                }
            }
        }
    };

    /**
     * Reply to the code request: the JSON yields a number and a phone, and the number is hashed
     * with Md5Util.MD5 before it is sent with the phone, the key from Md5Util.getKey and the
     * current user id to ResetPwdImp.
     */
    RequestCallBack emailRequest =new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            String s = responseInfo.result.toString();
            Log.e("email",s);
            try {
                JsonEmail jsonEmail =new JsonEmail(s);
                String num = jsonEmail.getNum();
                String phone = jsonEmail.getPhone();
                // Appending "" turns the user id into a String whatever its type.
                IResetPwd iResetPwd =new ResetPwdImp(phone, Md5Util.MD5(num),Md5Util.getKey(UILoginActivity.this)
                        ,UserFactory.createUser(UILoginActivity.this).getUserId()+"");
                iResetPwd.resetPwd(resetCallBack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Undoes the lock from the click handler so the user can correct the number and try again.
        @Override
        public void onFailure(HttpException e, String s) {
            editPhone.setEnabled(true);
            tvCount.uiReset();
            Toast.makeText(UILoginActivity.this, "网络连接失败!", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Any status other than NormalImp.SUCCESS_CODE is treated as an unregistered user: the lock is
     * lifted and a dialog offers to open the register screen. On success nothing visible happens
     * here.
     */
    RequestCallBack resetCallBack= new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            String s = responseInfo.result.toString();
            Log.e("reset",s);
            INormal iNormal =new NormalImp(s);
            try {
                if (iNormal.getNormal() !=NormalImp.SUCCESS_CODE){
                    editPhone.setEnabled(true);
                    tvCount.uiReset();
                    AlertDialog.Builder builder =new AlertDialog.Builder(UILoginActivity.this);
                    builder.setTitle("温馨提示").setMessage("用户没有注册,是否跳转注册界面?")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(UILoginActivity.this,UIRegisterActivity.class);
                                    startActivity(intent);
                                    UILoginActivity.this.finish();
                                }
                            }).setPositiveButton("取消",null);
                    builder.create().show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            editPhone.setEnabled(true);
            tvCount.uiReset();
            Toast.makeText(UILoginActivity.this, "网络连接失败!", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Only checks for empty fields, not the phone format; both values are trimmed first, so
     * whitespace-only input counts as empty.
     */
    View.OnClickListener loginClick =new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String phone = editPhone.getText().toString().trim();
            String verify = editVerify.getText().toString().trim();

            if (phone.isEmpty() || verify.isEmpty()){
                Toast.makeText(UILoginActivity.this,"输入内容不能为空!",Toast.LENGTH_LONG).show();
            }else {
                // The app version from VesionInit is sent along with the phone and the code.
                IUserLogin iUserLogin =new LoginImp(phone,verify, VesionInit.getVersion(UILoginActivity.this));
                iUserLogin.login(loginBack);
            }
        }
    };

    /**
     * Success is the single status NormalImp.ALY_SUCCESS_LOGIN_CODE; any other status shows the
     * message that LoginStateImp extracts from the same reply.
     */
    RequestCallBack loginBack =new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            String s = responseInfo.result.toString();
            Log.e("login", s);
            INormal iNormal =new NormalImp(s);
            try {
                if (iNormal.getNormal() ==NormalImp.ALY_SUCCESS_LOGIN_CODE){
                    //登陆成功!
                    ISaveLocal iSaveLocal =new SaveImp(s);
                    iSaveLocal.save(UILoginActivity.this);
                    // The code is read from the field again at reply time rather than captured at
                    // click time, and this field is not locked during the login request.
                    String verify = editVerify.getText().toString().trim();
                    iSaveLocal.savePsw(UILoginActivity.this,verify);
                    UILoginActivity.this.finish();
                }else {//登陆失败
                    ILoginState iLoginState = new LoginStateImp(s);
                    String errorInfo = iLoginState.getLoginState();
                    Toast.makeText(UILoginActivity.this,errorInfo,Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            Toast.makeText(UILoginActivity.this, "网络连接失败!", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void initInfo() {

    }

    @Override
    protected void initView() {
        // Views are looked up in contentView, which initContentView inflates, so that must run
        // first.
        editPhone = (EditText) contentView.findViewById(R.id.edit_phone);
        editVerify = (EditText) contentView.findViewById(R.id.edit_verify);
        tvCount = (CountDownNumberView) contentView.findViewById(R.id.tv_count);
        btLogin= (Button) contentView.findViewById(R.id.bt_login);
    }

    @Override
    public View initContentView() {
        // Inflated with a null parent, so the inflater does not apply the root's layout parameters
        // from ui_login.
        contentView = LayoutInflater.from(UILoginActivity.this).inflate(R.layout.ui_login,null);

        return contentView;
    }
}
