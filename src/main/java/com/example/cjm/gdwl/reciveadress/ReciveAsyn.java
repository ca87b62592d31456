/*
 * Validates and uploads the receiving address held in a ReciveSource. initAsynSource must supply
 * the source before start() runs. start() rejects empty fields and a phone that is not 11
 * characters long, then sends userId, key, phone, name and address through UpServerInfo. On a
 * success reply, it stores the values the server echoes back on the user and closes the activity.
 */
package com.example.cjm.gdwl.reciveadress;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import mvc.IEncoderAsyn;

import org.json.JSONException;
import org.json.JSONObject;

public class ReciveAsyn implements IEncoderAsyn<ReciveSource> {
    private ReciveSource asynModel;
    private Context context;

    public ReciveAsyn(Context context) {
        this.context = context;
    }

    @Override
    public void initAsynSource(ReciveSource asynModel) {
        this.asynModel = asynModel;
    }

    @Override
    public void start() {
        // ReciveBinder trims the fields, so whitespace-only input counts as empty. A null field
        // would throw here instead.
        if (asynModel.getPhone().equals("") || asynModel.getAdress().equals("") || asynModel.getName().equals("")) {
            Toast.makeText(context, "不能有空数据!", Toast.LENGTH_LONG).show();
            return;
        }
        // Only the length is checked, so a 10-character phone is rejected while any 11 characters,
        // digits or not, pass.
        if (asynModel.getPhone().length() != 11) {
            Toast.makeText(context, "手机号码格式不对!", Toast.LENGTH_LONG).show();
            return;
        }
        String url = "https://www.prize-shop.example/addaddress.action?";
        UpServerInfo upServerInfo = new UpServerInfo(url);
        upServerInfo.setText("userId", "" + UserFactory.createUser(context).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(context));
        upServerInfo.setText("phone", asynModel.getPhone());
        upServerInfo.setText("name", asynModel.getName());
        upServerInfo.setText("address", asynModel.getAdress());
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s = responseInfo.result.toString();
                Log.e("dd", s);
                try {
                    JSONObject js = new JSONObject(s);
                    // All four keys are read before the flag is tested. A reply missing any of
                    // them goes to the JSONException branch even when it reports success.
                    int flag = js.getInt("normal");
                    String name = js.getString("name");
                    String adr = js.getString("address");
                    String phone = js.getString("phone");
                    if (flag == NormalImp.SUCCESS_CODE) {

                        // The stored values come from the reply, not from the form, and each
                        // setter goes through its own createUser call. Closing the screen below
                        // requires context to be an Activity; otherwise the cast throws
                        // ClassCastException.
                        UserFactory.createUser(context).setReciveName(name);
                        UserFactory.createUser(context).setReciveAdress(adr);
                        UserFactory.createUser(context).setRecivePhone(phone);
                        Toast.makeText(context, "地址上传成功!", Toast.LENGTH_LONG).show();

                        ((Activity) context).finish();
                    } else {
                        // The screen closes on both outcomes. Only a parse failure leaves it open.
                        Toast.makeText(context, "地址上传失败!", Toast.LENGTH_LONG).show();
                        ((Activity) context).finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "地址上传失败!", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });

    }
}
