/*
 * Shows one waybill's details. onCreate reads the bill id from the "id" extra, which the list
 * screen puts there as a string, and starts a detail request with key, userID and that id. The
 * reply arrives in iAct.setEnity, which fills the inherited views and makes the phone icon dial
 * the bill's contact number.
 */
package com.example.cjm.gdwl.Activity.wishlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.cjm.gdwl.Activity.wishlist.ui.WishDetailUiActivity;

import httpfactory.IAct;
import httpfactory.ifactory.HttpFactory;
import httpfactory.imodel.idmodel.WayDetailModel;
import httpfactory.iparam.HttpKeyIDParam;
import httpfactory.irequest.HttpWayBillDetailRequest;
import httpfactory.iurl.HttpWayBillDetailUrl;

/***
 * 货单详情
 */

public class WishDetailActivity extends WishDetailUiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // This is null if the extra was not set, and it is passed on unchanged as the bill id.
        String billId=intent.getStringExtra("id");
        // iAct is declared below, but as a field it is initialised when the activity object is
        // built, so it already exists when onCreate runs.
        HttpFactory.connStart(iAct, new HttpWayBillDetailUrl(),new HttpKeyIDParam(key,userID,billId), new HttpWayBillDetailRequest());
    }

    IAct iAct=new IAct<WayDetailModel>() {
        @Override
        public void showTip(String info) {
        }

        @Override
        public void setEnity(final WayDetailModel wayDetailModel) {
            locStart.setText(wayDetailModel.getFromCity());
            locEnd.setText(wayDetailModel.getToCity());
            lookNumber.setText(wayDetailModel.getClickCount()+"次");
            // Replacing T with a space turns an ISO-style date-time string into a date and a time
            // separated by a blank.
            thingTime.setText(wayDetailModel.getOutTime().replace("T"," "));
            thingType.setText(wayDetailModel.getCargoType());
            // Zero means the field was left unfilled on upload, so 未填写 is shown instead of a
            // number.
            // Dividing by 1000.0 undoes the ×1000 applied when the length and weight were picked.
            carLen.setText(wayDetailModel.getLength()==0?"未填写":wayDetailModel.getLength()/1000.0+"米");
            carWeight.setText(wayDetailModel.getWeight()==0?"未填写":wayDetailModel.getWeight()/1000.0+"吨");
            // Money is shown as stored, with no scaling. The add form sends "0" when the money box
            // is left empty, so that case shows 未填写.
            carMoney.setText(wayDetailModel.getMoney()==0?"未填写":wayDetailModel.getMoney()+"元");
            carTel.setText(wayDetailModel.getPhone());
            carMark.setText(wayDetailModel.getInfo());
            imagePhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener captures the final model, so the number it dials is the
                    // one from this reply. ACTION_CALL places the call directly rather than
                    // opening the dialer.
                    Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+wayDetailModel.getPhone()));
                    startActivity(intent);
                }
            });
        }
    };
}
