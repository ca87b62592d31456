/*
 * Maps the list rows of the car owner's menu to pages and adds two page launches of its own; the
 * shared actions come from MenuBaseCallBack.
 */
package com.example.cjm.gdwl.menuFactory.menucallback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.cjm.gdwl.Activity.Add_RoadActivity;
import com.example.cjm.gdwl.Activity.SnatchActivity;

/**
 * @Description: 车主用户menu的回调
 */
public class CarMenuCallBack extends MenuBaseCallBack {

    public CarMenuCallBack(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the five rows that CarMenuModel builds: 0 home, 1 the card page, 2
        // vehicle management, 3 route management and 4 help. Reordering the rows there needs the
        // same change here.
        switch (position) {
            case 0:
                hostPage();
                break;
            case 1:
                signSolidCard();
                break;
            case 2:
                carManager();
                break;
            case 3:
                addLine();
                break;
            case 4:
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
        // Starts the card page with no extras, the same launch CarGoMenuCallBack makes.
        Intent intent = new Intent(context, SnatchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 添加路线！
     */
    private void addLine() {
        Intent intent = new Intent(context, Add_RoadActivity.class);
        context.startActivity(intent);
    }

}
