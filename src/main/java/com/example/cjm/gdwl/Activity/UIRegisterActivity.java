/*
 * Registers a new user by phone number, verification code and an invite code that may be left
 * empty, then logs the user straight in. Tapping the count-down view validates the number, starts
 * a 60-second count-down and locks the phone field, and PhoneImp then checks the number. Only a
 * NormalImp.SUCCESS_CODE reply leads on to the EmailImp request; any other reply or a failure
 * unlocks the field. A content observer on SmsContent.SMS_INBOX is given the code field,
 * registered in initBinding and removed in onDestroy. The register button sends the three values
 * through RegisterImp, and registerBack chains into the same login and local-save steps as the
 * login screen.
 */
package com.example.cjm.gdwl.Activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.applogin.EmailImp;
import com.example.cjm.gdwl.applogin.IEmail;
import com.example.cjm.gdwl.applogin.ILoginState;
import com.example.cjm.gdwl.applogin.INormal;
import com.example.cjm.gdwl.applogin.IPhone;
import com.example.cjm.gdwl.applogin.IRegister;
import com.example.cjm.gdwl.applogin.ISaveLocal;
import com.example.cjm.gdwl.applogin.IUserLogin;
import com.example.cjm.gdwl.applogin.LoginImp;
import com.example.cjm.gdwl.applogin.LoginStateImp;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.applogin.PhoneImp;
import com.example.cjm.gdwl.applogin.RegisterImp;
import com.example.cjm.gdwl.applogin.SaveImp;
import com.example.cjm.gdwl.tool.SmsContent;
import com.example.cjm.gdwl.tool.VesionInit;
import com.example.cjm.gdwl.view.CountDownNumberView;
import com.example.cjm.gdwl.webviewfragment.WebFragment;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.text.SimpleDateFormat;

import org.json.JSONException;

/**
 * 注册界面
 */
public class UIRegisterActivity extends AbsActivity {

    private EditText editPhone;
    private EditText editVerify;
    private EditText editInvite;
    private Button btRegister;
    private CountDownNumberView tvCount;
    private LinearLayout linerProtocl;

    /**
     * Same pattern as the login screen: the whole trimmed input must be a 1, then one of 3, 5, 7,
     * 8 or 9, then nine digits, eleven in all.
     */
    public static String P_REGULER = "[1][35789]\\d{9}";//手机号

    @Override
    protected void initBinding() {
        setTvTitle("用户注册");
        btRegister.setOnClickListener(registOnclick);
        tvCount.setOnClickListener(checkOnclick);
        linerProtocl.setOnClickListener(protoclOnclick);
        smsContent = new SmsContent(this, new Handler(), editVerify);
        //注册短信变化监听
        this.getContentResolver().registerContentObserver(SmsContent.SMS_INBOX, true, smsContent);
    }

    /**
     * Held so onDestroy can unregister the same observer instance; it is null until initBinding
     * runs.
     */
    private SmsContent smsContent;

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the resolver from keeping this activity
        // reachable through the observer after the screen is gone.
        getContentResolver().unregisterContentObserver(smsContent);
        super.onDestroy();
    }

    /**
     * Opens the protocol page in WebActivity, passing WebFragment's title and URL constants as the
     * extras title and url.
     */
    View.OnClickListener protoclOnclick =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(UIRegisterActivity.this,WebActivity.class);
            intent.putExtra("title", WebFragment.PROTOCOL_TITLE);
            intent.putExtra("url",WebFragment.PROTOCOL_URL);
            startActivity(intent);
        }
    };
    /**
     * Checks emptiness first and format second, so an empty phone gets the empty-field toast
     * rather than the format one; the invite code is never checked.
     */
    View.OnClickListener registOnclick =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phone = editPhone.getText().toString().trim();
            String verify = editVerify.getText().toString().trim();
            String invite = editInvite.getText().toString().trim();

            if (phone.isEmpty() || verify.isEmpty()) {
                Toast.makeText(UIRegisterActivity.this, "输入的内容不能为空!", Toast.LENGTH_LONG).show();
            } else {
                Boolean isPhone = phone.matches(P_REGULER);
                if (!isPhone) {
                    Toast.makeText(UIRegisterActivity.this, "你输入的手机号码格式有误!", Toast.LENGTH_LONG).show();
                } else {
                    IRegister iRegister = new RegisterImp(phone, verify, invite);
                    iRegister.register(registerBack);
                }
            }
        }
    };

    /**
     * Same guard and 60-second count-down as the login screen, but the first request is a PhoneImp
     * check of the number, not the code request itself.
     */
    View.OnClickListener checkOnclick =new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String phoneNumber = editPhone.getText().toString().trim();
            //判断手机格式
            Boolean isPhone = phoneNumber.matches(P_REGULER);

            if (!isPhone) {
                Toast.makeText(UIRegisterActivity.this, "你输入的手机号码格式有误!", Toast.LENGTH_LONG).show();
            } else {
                //预先防止用户多次点击
                if (tvCount.getClickCode() != CountDownNumberView.CLICK_ING && tvCount.getUiCode() == CountDownNumberView.UI_PAUSE_CODE) {
                    tvCount.setTimeMillis(60000L, new SimpleDateFormat(CountDownNumberView.SDF_DATE), "发送验证码");
                    tvCount.start();
                    IPhone iPhone =new PhoneImp(phoneNumber);
                    iPhone.phoneCheck(checkRequest);
                    // Locking the field keeps the number fixed, because checkRequest reads it from
                    // the field again before sending the code request.
                    editPhone.setEnabled(false);
                }
           }
        }
    };

    /**
     * Last step of the code chain: success only logs the reply and leaves the field locked and the
     * count-down running, while failure unlocks and resets so a new request can be made.
     */
    RequestCallBack emailRequest =new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            String s = responseInfo.result.toString();
            Log.e("email",s);
        }

        @Override
        public void onFailure(HttpException e, String s) {
            editPhone.setEnabled(true);
            tvCount.uiReset();
            Toast.makeText(UIRegisterActivity.this, "网络连接失败!", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The code chain continues only on NormalImp.SUCCESS_CODE; every other status is shown to the
     * user as 'number already registered' and unlocks the field.
     */
    RequestCallBack checkRequest =new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            String s = responseInfo.result.toString();
            Log.e("check",s);
            INormal iState =new NormalImp(s);
            try {
                int stateCode = iState.getNormal();
                if (stateCode==NormalImp.SUCCESS_CODE){
                    //发送验证码
                    String phoneNumber = editPhone.getText().toString().trim();
                    IEmail iEmail =new EmailImp(UIRegisterActivity.this, phoneNumber);
                    iEmail.sendEmail(emailRequest);
                }else {
                    editPhone.setEnabled(true);
                    tvCount.uiReset();
                    Toast.makeText(UIRegisterActivity.this,"该号码已注册,请重新输入!",Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // Here a reply that is not valid JSON also unlocks the field and resets the
                // count-down, though no toast is shown.
                e.printStackTrace();
                editPhone.setEnabled(true);
                tvCount.uiReset();
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            editPhone.setEnabled(true);
            tvCount.uiReset();
            Toast.makeText(UIRegisterActivity.this, "网络连接失败!", Toast.LENGTH_LONG).show();
        }
    };

    RequestCallBack registerBack =new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            // Both fields are read at reply time, so they must still hold the values that were
            // registered; after a SUCCESS_CODE reply the same phone and code log in through
            // LoginImp.
            String phone = editPhone.getText().toString().trim();
            String verify = editVerify.getText().toString().trim();

            String register =responseInfo.result.toString();
            Log.e("register", register);
            try {
                // Any status other than SUCCESS_CODE stops here with a toast; if the reply is not
                // valid JSON the exception is printed and the login below still runs.
                if (new NormalImp(register).getNormal() != NormalImp.SUCCESS_CODE) {
                    Toast.makeText(UIRegisterActivity.this, "注册失败!", Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            IUserLogin userLogin =new LoginImp(phone,verify, VesionInit.getVersion(UIRegisterActivity.this));
            userLogin.login(loginBack);

        }

        @Override
        public void onFailure(HttpException e, String s) {
            Toast.makeText(UIRegisterActivity.this, "网络连接失败!", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Same handling as on the login screen: ALY_SUCCESS_LOGIN_CODE stores the reply and the code
     * and closes this screen, and any other status shows the text from LoginStateImp.
     */
    RequestCallBack loginBack =new RequestCallBack() {
        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            String s = responseInfo.result.toString();
            Log.e("login",s);
            INormal iNormal =new NormalImp(s);
            try {
                if (iNormal.getNormal() ==NormalImp.ALY_SUCCESS_LOGIN_CODE){
                    //登陆成功!
                    String verify = editVerify.getText().toString().trim();
                    ISaveLocal iSaveLocal =new SaveImp(s);
                    iSaveLocal.save(UIRegisterActivity.this);
                    iSaveLocal.savePsw(UIRegisterActivity.this,verify);
                    UIRegisterActivity.this.finish();
                }else {//登陆失败
                    ILoginState iLoginState = new LoginStateImp(s);
                    String errorInfo = iLoginState.getLoginState();
                    Toast.makeText(UIRegisterActivity.this,errorInfo,Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            Toast.makeText(UIRegisterActivity.this, "网络连接失败!", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void initInfo() {

    }

    @Override
    protected void initView() {
        editPhone = (EditText) contentView.findViewById(R.id.edit_phone);
        editVerify = (EditText) contentView.findViewById(R.id.edit_verify);
        editInvite = (EditText) contentView.findViewById(R.id.edit_invite);
        btRegister = (Button) contentView.findViewById(R.id.bt_register);
        tvCount = (CountDownNumberView) contentView.findViewById(R.id.tv_number);
        linerProtocl = (LinearLayout) contentView.findViewById(R.id.protocl_liner);
    }

    @Override
    public View initContentView() {
        // Inflated with a null parent as on the login screen; initView searches this contentView
        // for its views.
        contentView = LayoutInflater.from(this).inflate(R.layout.ui_register,null);
        return contentView;
    }
}
