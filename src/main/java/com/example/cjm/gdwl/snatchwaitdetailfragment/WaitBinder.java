/*
 * Binds the waiting-draw detail page: binder() copies a WaitSource into a WaitHoldView, wires the
 * minus and plus buttons that set the chosen purchase count, and the pay button that posts a
 * purchase to the server. The count lives in the shared WaitSource, so the buttons, the pay label
 * and the request all read the same prepareMan value. Subclasses supply buySuccess, which runs
 * after the server accepts a purchase. injectView, injectSource and asyn must all be called before
 * binder().
 */
package com.example.cjm.gdwl.snatchwaitdetailfragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.cjm.gdwl.Activity.PrizeRecordActivity;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.snatchuseradpfragment.UserAdapter;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

import mvc.IEncoderBinder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情页面绑定类
 */

public abstract class WaitBinder implements IEncoderBinder<WaitHoldView, WaitSource,WaitAsyn>{
    private WaitHoldView waitHoldView;
    private WaitSource waitSource;
    private WaitAsyn asyn;
    private Context context;

    public WaitBinder(Context context){
        this.context=context;
    }



    @Override
    public void injectView(WaitHoldView iView) {
        waitHoldView=iView;

    }

    @Override
    public void injectSource(WaitSource iSource) {
        this.waitSource=iSource;
    }

    @Override
    public void binder() {
        // The async handler receives back-arrow clicks; if asyn() was not called first the
        // listener is null and the arrow does nothing.
        waitHoldView.getImageBack().setOnClickListener(asyn);
        ImageLoader.getInstance().displayImage("http://www.app.example/"+waitSource.getImageUri(),waitHoldView.getImagePhoto());
        waitHoldView.getTvTitle().setText(waitSource.getTitleInfo());
        waitHoldView.getTvSerial().setText(waitSource.getSerial());
        // Progress counts taken slots: with 20 slots in total and 5 remaining, max is 20 and
        // progress is 15.
        waitHoldView.getSeekBar().setMax(waitSource.getShouldAllMan());
        waitHoldView.getSeekBar().setProgress(waitSource.getShouldAllMan()-waitSource.getRemainMan());
        waitHoldView.getTvAllMan().setText(waitSource.getShouldAllMan()+"人次");
        // The remaining count is captured once per bind, so the plus button's upper limit stays
        // fixed until binder() runs again.
        final int shouldMan=waitSource.getRemainMan();
        waitHoldView.getTvShouldMan().setText(shouldMan+"人次");
        // Each bind resets the chosen count to 1, the lower bound the minus button keeps.
        waitSource.setPrepareMan(1);
        waitHoldView.getTvCount().setText(""+waitSource.getPrepareMan());
        waitHoldView.getImageReduce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // At 1 or below the decrease is refused with a toast, so the count never drops under
            // 1.
            if(waitSource.getPrepareMan()<=1){
                Toast.makeText(context,"无效数值",Toast.LENGTH_LONG).show();
            }else {
                int number=waitSource.getPrepareMan();
                setPreNumber(--number);
            }
            }
        });
        waitHoldView.getImagePlus().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The count stops at the remaining slots: with 5 remaining, a press at 5 shows a
              // toast instead of going to 6.
              if(waitSource.getPrepareMan()>=shouldMan){
                  Toast.makeText(context,"超出范围",Toast.LENGTH_LONG).show();
              }else {
                  int number=waitSource.getPrepareMan();
                  setPreNumber(++number);
              }


            }
        });


        /*设置单位金币值并跳转购买连接*/
        waitHoldView.getBtPay().setText(waitSource.getUnit()+"乐享币抢");
        // BuyClick holds the same WaitSource object, so it reads the count chosen at click time,
        // not at bind time.
        waitHoldView.getBtPay().setOnClickListener(new BuyClick(context,waitSource));
        /*查看结果*/
        waitHoldView.getRelResult().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,PrizeRecordActivity.class);
                intent.putExtra("typeID",waitSource.getCommodityId());
                context.startActivity(intent);
            }
        });
        // A null winner list leaves the ListView without an adapter.
        if(waitSource.getUserItemList()!=null){
            waitHoldView.getListMeasure().setAdapter(new UserAdapter(context,waitSource.getUserItemList()));
        }
    }

    @Override
    public void asyn(WaitAsyn asyn) {
this.asyn=asyn;
    }
    /**
     * Keeps model and screen in step: stores the count, shows it, and relabels the pay button with
     * the total price, e.g. unit 5 and count 3 gives 15.
     */
    void setPreNumber(int number){
        waitSource.setPrepareMan(number);
        waitHoldView.getTvCount().setText(""+number);
        waitHoldView.getBtPay().setText(waitSource.getUnit()*number+"乐享币抢");
    }
    /**
     * Called only after a result of 0, once the local credit has already been lowered.
     */
    abstract void buySuccess();

    /**
     * Posts a purchase for the current reward and chosen count, then reacts to the numeric result
     * code in the reply.
     */
    private class BuyClick implements View.OnClickListener{
        private WaitSource waitSource;
        private Context context;

        public BuyClick(Context context,WaitSource waitSource){
            this.context=context;
            this.waitSource=waitSource;
        }

        @Override
        public void onClick(View v) {
        /*参数*/

            String url="http://www.app.example/rewardoffer.action?";
            UpServerInfo upServerInfo=new UpServerInfo(url);
            Log.e("dd",url);
        /*用户ID*/upServerInfo.setText("userId",UserFactory.createUser(context).getUserId()+"");
        /*登陆状态*/upServerInfo.setText("key", Md5Util.getKey(context));
            upServerInfo.setText("rewardId",waitSource.getRewardID());
        /*商品ID*/upServerInfo.setText("commodityId",waitSource.getCommodityId()+"");
        /*积分扣除*/upServerInfo.setText("credit",waitSource.getUnit()*waitSource.getPrepareMan()+"");
        /*购买次数*/upServerInfo.setText("times",waitSource.getPrepareMan()+"");
            upServerInfo.setRequest(new RequestCallBack() {
                @Override
                public void onSuccess(ResponseInfo responseInfo) {
                    try {
                        JSONObject jsObject=new JSONObject(responseInfo.result.toString());
                        int result=jsObject.getInt("result");
                        // Codes 0 to 3 each show a message; any other code is ignored silently.
                        switch (result){
                            /*购买成功*/
                            case 0:
                                Toast.makeText(context,"购买成功!",Toast.LENGTH_LONG).show();
                                /*减去金币*/
                                int nowCredit=Integer.parseInt(UserFactory.createUser(context).getCredit())-waitSource.getUnit()*waitSource.getPrepareMan();
                                UserFactory.createUser(context).setCredit(nowCredit+"");
                                buySuccess();

                                break;
                            /*金币不足*/
                            case 1:
                                Toast.makeText(context,"您的积分不够!",Toast.LENGTH_LONG).show();
                                break;
                            /*已开奖*/
                            case 2:
                                Toast.makeText(context,"已开奖或等待开奖不可投注!",Toast.LENGTH_LONG).show();
                                break;
                            /*人次过大*/
                            case 3:
                                Toast.makeText(context,"本次购买商品次数过大,超过所需最大金币数,购买失败!",Toast.LENGTH_LONG).show();
                                break;


                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON or lacks result only prints the stack trace;
                        // the user sees no message.
                        e.printStackTrace();
                    }
                    Log.e("dd",responseInfo.result.toString());
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    Toast.makeText(context,"网络连接失败",Toast.LENGTH_LONG).show();
                }
            });



        }
    }
}
