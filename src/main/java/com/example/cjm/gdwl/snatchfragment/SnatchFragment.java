/*
 * Runs a credit-based prize screen. onCreateView inflates the layout, injects the annotated views
 * and starts a banner carousel. onStart then requests the scrolling notice text, the credit
 * balance and the prize list, and sets up a card-confirmation popup. The credit balance is kept on
 * the user object from UserFactory.createUser; restoreCredit copies it into tvCredit and runs
 * again after the server balance arrives or a purchase succeeds. Rows in the prize list call back
 * into buyGoods, whose result code analyResult turns into a toast and, on success, a local credit
 * deduction and a list reload.
 */
package com.example.cjm.gdwl.snatchfragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.Activity.AppliyActivity;
import com.example.cjm.gdwl.Activity.MoneyTaskActivity;
import com.example.cjm.gdwl.Activity.SnatchRecordActivity;
import com.example.cjm.gdwl.Activity.WaitDetailActivity;
import com.example.cjm.gdwl.Activity.WebActivity;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.snatchfragment.adapter.IAdapterCallBack;
import com.example.cjm.gdwl.snatchfragment.adapter.SnatchAdapter;
import com.example.cjm.gdwl.snatchfragment.santchrequest.CommodityListRequest;
import com.example.cjm.gdwl.snatchfragment.santchrequest.LampRequest;
import com.example.cjm.gdwl.snatchfragment.santchrequest.RewardOfferRequest;
import com.example.cjm.gdwl.snatchfragment.snatchObject.LampJson;
import com.example.cjm.gdwl.snatchfragment.snatchObject.ResutJson;
import com.example.cjm.gdwl.snatchfragment.snatchObject.SnatchEnityJson;
import com.example.cjm.gdwl.tool.DeleyOper;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.view.DotPagerView;
import com.example.cjm.gdwl.view.RunHorseView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import quavevel.PoupFillView;
import quavevel.fillview.SolidCardView;

public class SnatchFragment extends Fragment{
    DotPagerView dotPager;
    private View convertView;
    private RunHorseView runHorse;
    private LayoutInflater inflater;
    /**
     * Shared by the popup's setTag and dismiss overrides: setTag records the user's choice, and
     * dismiss reads it to decide whether to close the host activity. While it is false, any
     * dismissal ends the screen.
     */
    private Boolean confirmed =false;
    @ViewInject(R.id.list_measure)
    private ListView  listMeasure;
    @ViewInject(R.id.tv_credit)
    private TextView tvCredit;
    @ViewInject(R.id.rel_snatch_prize_record)
    public RelativeLayout relPrizeRecord;
    @ViewInject(R.id.snatch_list)
    private LinearLayout snatchList;

    @OnClick(R.id.ib_back)
    public void back(View v){
        // Closes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.norquestion)
    private void norQuestion(View v){
        Intent intent =new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title","常见问题");
        intent.putExtra("url","http://www.shop.example/agreement_html/FAQ.html");
        startActivity(intent);
    }
    @OnClick(R.id.serviceAgreenment)
    private void serviceAgreement(View v){
        Intent intent =new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title","服务协议");
        intent.putExtra("url","http://www.shop.example/agreement_html/activity.html");
        startActivity(intent);
    }
    @OnClick(R.id.recAdress)
    private void moneyTask(View v){
        Intent intent =new Intent(getActivity(), MoneyTaskActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.moneyPay)
    private void moneyPay(View v){
        Intent intent =new Intent(getActivity(), AppliyActivity.class);
        startActivity(intent);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater=inflater;
        convertView=inflater.inflate(R.layout.activity_snatch,null);
        runHorse= (RunHorseView) convertView.findViewById(R.id.runTvHorse);
        ViewUtils.inject(this,convertView);
        initViewPager();
        return convertView;
    }

    @Override
    public void onStart() {
        // All of these steps run again on every start, so each return to the screen re-sends the
        // requests and rebuilds the popup. restoreCredit shows the stored balance at once, and
        // initCredit replaces it when the server answers.
        initRunHorse();
        restoreCredit();
        initSnatchList();
        initEvent();
        initCardPoup();
        initCredit();
        super.onStart();
    }
    private void initCredit(){
        // Sends the user id and the Md5Util key as query fields. The reply is handled by
        // transCheckSign, and a failed request only shows a toast, leaving the stored credit
        // unchanged.
        UpServerInfo upServerInfo=new UpServerInfo("http://www.shop.example/signcheck.action?");
        upServerInfo.setText("userId",""+UserFactory.createUser(getActivity()).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(getActivity()));
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s=responseInfo.result.toString();
                try {
                    transCheckSign(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(getActivity(),"网络连接失败!",Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * The reply must be a JSON object with a "credit" field. If the field is missing or the body
     * is not valid JSON, getString throws, the caller prints the trace, and the stored credit and
     * label stay as they were.
     */
    void transCheckSign(String s) throws JSONException {
        Log.e("dd",s);
        JSONObject jsonObject=new JSONObject(s);
        String credit=jsonObject.getString("credit");
        UserFactory.createUser(getActivity()).setCredit(credit);
        restoreCredit();
    }
    /**
     * The popup is built on every start but shown only when getSolidCard is 0. It appears after
     * DeleyOper's 500 delay, anchored at the centre of convertView, and the card view then plays
     * its scale effect.
     */
    private void initCardPoup(){
        final SolidCardView solidCardView =new SolidCardView(getActivity());
       final  PoupFillView poupCard=new PoupFillView(getActivity(),solidCardView) {
            @Override
            public void setTag(Object type) {
                // Stores the choice as 1 or 0 on the user, so the popup no longer opens on later
                // starts once the user has confirmed.
                confirmed= (Boolean) type;
                UserFactory.createUser(getActivity()).setSolidCard(confirmed?1:0);
            }
            @Override
            public void dismiss(){
                super.dismiss();
                if(!confirmed){
                    getActivity().finish();
                }
            }
        };
        poupCard.initPoupView();
        if(UserFactory.createUser(getActivity()).getSolidCard()==0) {
            new DeleyOper() {
                @Override
                public void asynExcute() {
                    poupCard.showAtLocation(convertView, Gravity.CENTER, 0, 0);
                    solidCardView.scale();
                }
            }.start(500);
        }
    }
    private void initRunHorse(){
        // The lamp request takes the key first and the user id second. That is the reverse of the
        // order used by RewardOfferRequest and CommodityListRequest.
        LampRequest lampRequest=new LampRequest(Md5Util.getKey(getActivity()),""+UserFactory.createUser(getActivity()).getUserId());
        lampRequest.startRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s=responseInfo.result.toString();
                Log.e("runHorse",s);
                List<String> lampList=null;
                try {
                    LampJson lampJson=new LampJson(s);
                    lampList=lampJson.getEnity();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Whatever list LampJson produced is handed to the scrolling view, and scrolling
                // starts straight away.
                runHorse.initSource(lampList);
                runHorse.startScroll();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                failInternet();
            }
        });
    }
    private  void initEvent(){
        relPrizeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),SnatchRecordActivity.class);
                startActivity(intent);
            }
        });
    }
    void restoreCredit(){
        // The label is a fixed prefix followed by the stored credit string, with no formatting
        // applied.
        tvCredit.setText("乐享币"+UserFactory.createUser(getActivity()).getCredit());
    }
    void buyGoods(final SnatchEnity snatchEnity){
        // The request carries the user id, the key and the whole entity. The entity is final
        // because the success callback reads it again to work out the cost.
        RewardOfferRequest rewardOfferRequest=new RewardOfferRequest(""+UserFactory.createUser(getActivity()).getUserId(),Md5Util.getKey(getActivity()),snatchEnity);
        rewardOfferRequest.startRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s=responseInfo.result.toString();
                Log.e("rewardOffer",s);
                // 4 falls through to the parse-error message
                int result=4;
                try {
                    ResutJson resutJson=new ResutJson(s);
                    result=resutJson.getEnity();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
              // The cost passed on is unit price times count. For example, 10 per unit and 3 units
              // gives 30.
              analyResult(result, snatchEnity.getSignUnitMonery()*snatchEnity.getSignCommitNumber());
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("rewardOffer",msg);
                failInternet();
            }
        });
    }
    void analyResult(int result,int buyCredit){
        switch (result){
            case 0:
                // The deduction is made locally from the stored string instead of re-fetching the
                // balance. For example, a stored "100" minus 30 is saved back as "70".
                int remainCredit=Integer.parseInt(UserFactory.createUser(getActivity()).getCredit())-buyCredit;
                UserFactory.createUser(getActivity()).setCredit(""+remainCredit);
                restoreCredit();
                Toast.makeText(getActivity(),"购买成功!",Toast.LENGTH_LONG).show();
                // The list is reloaded so the entry's progress reflects the new purchase.
                initSnatchList();
            break;
            case 1:
                Toast.makeText(getActivity(),"您的乐享币不够!",Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(getActivity(),"已开奖或等待开奖不可投注!",Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(getActivity(),"本次购买商品次数过大,超过所需最大金币数,购买失败!",Toast.LENGTH_LONG).show();
                break;
            // Covers the fallback value 4 and any code other than 0 to 3.
            default:
                Toast.makeText(getActivity(),"数据解析错误!",Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void initSnatchList(){
        // A new adapter is created on every successful load, replacing the previous one. If
        // parsing fails, the old list stays on screen.
        CommodityListRequest commodityListRequest=new CommodityListRequest(""+UserFactory.createUser(getActivity()).getUserId(),Md5Util.getKey(getActivity()),";");
        commodityListRequest.startRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s=responseInfo.result.toString();
                Log.e("list",s);
                try {
                    SnatchEnityJson snatchEnityJson=  new SnatchEnityJson(s);
                    List<SnatchEnity> snatchEnityList=  snatchEnityJson.getEnity();
                    SnatchAdapter snatchAdapter  =new SnatchAdapter(snatchEnityList,LayoutInflater.from(getActivity()),new IAdapterCallBack(){

                        @Override
                        public void showTip(String tip) {
                            Toast.makeText(getActivity(),tip,Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void buyGoods(SnatchEnity snatchEnity) {
                            // Qualified with SnatchFragment.this because a plain call here would
                            // recurse into this same callback method.
                            SnatchFragment.this.buyGoods(snatchEnity);
                        }

                        @Override
                        public void toOtherAct(SnatchEnity snatchEnity) {
                            Intent intent=new Intent(getActivity(),WaitDetailActivity.class);
                            // The entity is passed whole as the "model" extra for
                            // WaitDetailActivity to read.
                            intent.putExtra("model",snatchEnity);
                            getActivity().startActivity(intent);
                        }
                    });
                    listMeasure.setAdapter(snatchAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("list",msg);
                failInternet();
            }
        });
    }
    void failInternet(){
        Toast.makeText(getActivity(),"网络连接失败",Toast.LENGTH_LONG).show();
    }
    private void initViewPager(){
        List<String> urls=new ArrayList<>();
        urls.add("http://www.shop.example/banner/getgift_banner1.png");
        urls.add("http://www.shop.example/banner/getgift_banner2.png");
        urls.add("http://www.shop.example/banner/getgift_banner3.png");
        // The anonymous subclass ignores page changes. The carousel only shows the three banner
        // images and autoplays once setRunState(true) is called.
        dotPager=new DotPagerView(convertView,10,(FragmentActivity)getActivity(),urls) {
            @Override
            public void pagerPos(int pos) {

            }
        };
        dotPager.setRunState(true);
    }

    @Override
    public void onPause() {
        // dotPager is created in onCreateView, so the null check covers lifecycle calls made
        // before the view exists. Pausing stops autoplay while the screen is hidden.
        if(dotPager!=null){
            dotPager.setRunState(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts autoplay that onPause stopped.
        if(dotPager!=null){
            dotPager.setRunState(true);
        }
        super.onResume();
    }
}
