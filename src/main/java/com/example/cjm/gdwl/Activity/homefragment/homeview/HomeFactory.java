/*
 * Picks the home view subclass from the current user's type and builds it over the given view.
 * Building it also wires all of the view's tile listeners.
 */
package com.example.cjm.gdwl.Activity.homefragment.homeview;

import android.content.Context;
import android.view.View;

import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;

public class HomeFactory {

    public static HomeBaseView initView (View view , Context context) {

        // If the type is null, the enum switch below throws NullPointerException.
        UserTypeEnum userTypeEnum =  UserFactory.createUser(context).getType();

        HomeBaseView homeBaseView ;

        switch (userTypeEnum) {
            case VISTOR : homeBaseView = new HomeVistorView(view,context);
                break;
            case CAR : homeBaseView = new HomeCarView(view,context);
                break;
            case CARGO : homeBaseView = new HomeCargoView(view,context);
                break;
            // Any type without a case falls back to the visitor view, so every path assigns a view
            // and the method never returns null.
            default : homeBaseView = new HomeVistorView(view,context);
                break;
        }

        return homeBaseView;
    }
}
