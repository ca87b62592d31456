/*
 * Picks the profile view subclass from the current user's type and builds it over the given view.
 * Building it also loads the photo, name, badges and credit text.
 */
package com.example.cjm.gdwl.Activity.homefragment.mineview;

import android.content.Context;
import android.view.View;

import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;

public class MineFactory {

    public static MineBaseView initView (View view , Context context) {

        // If the type is null, the enum switch below throws NullPointerException.
        UserTypeEnum userTypeEnum =  UserFactory.createUser(context).getType();

        MineBaseView mineBaseView ;

        switch (userTypeEnum) {
            case VISTOR : mineBaseView = new MineVistorView(view,context);
                break;
            case CAR : mineBaseView = new MineCarView(view,context);
                break;
            case CARGO : mineBaseView = new MineCargoView(view,context);
                break;
            // Any type without a case falls back to MineVistorView, so every path assigns a view
            // and the method never returns null.
            default : mineBaseView = new MineVistorView(view,context);
                break;
        }

        return mineBaseView;
    }
}
