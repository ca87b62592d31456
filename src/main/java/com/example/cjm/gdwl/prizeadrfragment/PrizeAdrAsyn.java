/*
 * Submits the receiver's phone, name and address for one prize to the server and reports the
 * outcome in a toast. start() reads the model supplied through initAsynSource and sends it with
 * the user id and key. On every response, success or failure, it then calls the subclass hook
 * end(), so the owner can refresh or close the screen.
 */
package com.example.cjm.gdwl.prizeadrfragment;

import android.content.Context;
import android.widget.Toast;

import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.prizeadrfragment.prizeadrjson.CodeJson;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import mvc.AbstractAsyn;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PrizeAdrAsyn extends AbstractAsyn{
    private PrizeAdrModel prizeAdrModel;

    public PrizeAdrAsyn(Context context) {
        super(context);
    }

    @Override
    public void start() {
        // asynModel must already hold a PrizeAdrModel, set through initAsynSource before start();
        // otherwise this cast fails.
        prizeAdrModel = (PrizeAdrModel) asynModel;
        UpServerInfo upServerInfo=new UpServerInfo("https://www.rewardserver.example/acceptreward.action?");
        upServerInfo.setText("userId", "" + UserFactory.createUser(context).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(context));
        upServerInfo.setText("phone",prizeAdrModel.getRecPhone());
        upServerInfo.setText("name",prizeAdrModel.getRecName());
        upServerInfo.setText("address", prizeAdrModel.getRecAdr());
        // The numeric ids become strings by joining them to an empty string, so an unset prizeId
        // goes out as 0.
        upServerInfo.setText("rewardId", prizeAdrModel.getPrizeId()+"");
        upServerInfo.setText("rewardOfferId", prizeAdrModel.getPrizeOfferId()+"");
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String result=responseInfo.result.toString();
                int change=0;
                try {
                    JSONObject ob=new JSONObject(result);
                    // change holds the server's result code; a body without an integer "change"
                    // lands in the catch below.
                    change=ob.getInt("change");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // -1 marks an unreadable reply, after the same toast that onFailure shows.
                    change=-1;
                    Toast.makeText(context,"网络连接失败!",Toast.LENGTH_LONG).show();
                }
                // Any code other than the two CodeJson values shows no message but still reaches
                // end().
                if (change==CodeJson.SUCCESS_SUBMIT)
                    Toast.makeText(context,"已领奖,请等待收货!",Toast.LENGTH_LONG).show();
                else if (change==CodeJson.SUCCESS_CHANGE){
                    // Only when the address was changed are the new phone and address copied onto
                    // the user from UserFactory; the name is not.
                    UserFactory.createUser(context).setPhone(prizeAdrModel.getRecPhone());
                    UserFactory.createUser(context).setAdress(prizeAdrModel.getRecAdr());
                    Toast.makeText(context,"收货地址修改成功!",Toast.LENGTH_LONG).show();
                }
                end();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(context,"网络连接失败!",Toast.LENGTH_LONG).show();
                end();
            }
        });
    }

    /**
     * Called once per response from both callbacks. It is package-private, so only subclasses in
     * this package can supply it.
     */
    abstract void end();
}
