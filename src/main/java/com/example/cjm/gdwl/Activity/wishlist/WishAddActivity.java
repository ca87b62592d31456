/*
 * Sends a new waybill to the server. The parent form gathers and checks the fields and then calls
 * UpInfoToHost, which builds an HttpFactory with the add-waybill URL, a normal request and the
 * parameters, then starts it. The result code comes back through wishAct: a code equal to
 * NormalEncoder.UP_NORMAL shows a success toast and closes the screen, and any other code changes
 * nothing.
 */
package com.example.cjm.gdwl.Activity.wishlist;

import android.os.Bundle;
import android.widget.Toast;

import com.example.cjm.gdwl.Activity.wishlist.ui.WishAddUiActivity;

import httpfactory.IAct;
import httpfactory.ifactory.HttpFactory;
import httpfactory.iparam.HttpAddWayBillParam;
import httpfactory.irequest.HttpNormalRequest;
import httpfactory.irequest.iencoder.flagencoder.NormalEncoder;
import httpfactory.iurl.HttpWayBillAddUrl;

public class WishAddActivity extends WishAddUiActivity {

    IAct wishAct=new IAct<Integer>() {
        @Override
        public void showTip(String code) {

        }

        @Override
        public void setEnity(Integer code) {
            if(code==NormalEncoder.UP_NORMAL){
                Toast.makeText(context,"数据上传成功!",Toast.LENGTH_LONG).show();
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void UpInfoToHost(String fromCity, String toCity, String inputDate, String thingID, String len, String weight, String phone, String inputMonty, String inputTip) {
        HttpFactory httpFactory=new HttpFactory(wishAct);
        httpFactory.setIHttpUrl(new HttpWayBillAddUrl());
        httpFactory.setIRequest(new HttpNormalRequest());
        // key and userID are inherited fields. The arguments go in a different order from
        // UpInfoToHost's own: tip and money come before thingID and phone. Reordering them here
        // changes which value fills which request field.
        httpFactory.setIHttpParam(new HttpAddWayBillParam(key,userID,fromCity,toCity,inputDate,len,weight,inputTip,inputMonty,thingID,phone));
        httpFactory.start();
    }
}
