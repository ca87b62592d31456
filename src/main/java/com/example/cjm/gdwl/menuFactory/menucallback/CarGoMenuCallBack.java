/*
 * Maps the list rows of the cargo owner's menu to pages, and reuses the shared actions from
 * MenuBaseCallBack for everything else.
 */
package com.example.cjm.gdwl.menuFactory.menucallback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.cjm.gdwl.Activity.SnatchActivity;
import com.example.cjm.gdwl.userFactory.UserFactory;

/**
 * @Description: 货主界面的回调
 */
public class CarGoMenuCallBack extends MenuBaseCallBack {

    public CarGoMenuCallBack(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the four rows that CarGoMenuModel builds: 0 home, 1 the card page, 2
        // becoming a car owner and 3 help. Any other position does nothing.
        switch (position) {
            case 0:
                hostPage();
                break;
            case 1:
                signSolidCard();
                break;
            case 2:
                //如果此时正在审核
                if(UserFactory.createUser(context).getCargoState() == 1){
                    Toast.makeText(context,"正在审核中",Toast.LENGTH_LONG).show();
                }else{//不是，则可以点击
                    toBeCarPick();
                }
                break;
            case 3:
                help();
                break;
            default:
                break;
        }
    }

    /**
     * 全民夺卡！
     */
    private void signSolidCard() {
        Intent intent = new Intent(context, SnatchActivity.class);
        context.startActivity(intent);
    }


}
