/*
 * Lists one UserItem per row. The item_user layout is inflated once per recycled view, with its
 * UserHoldView kept in the tag. Each getView builds a UserBinder, gives it the holder, the row's
 * item and a new UserAsyn, then binds.
 */
package com.example.cjm.gdwl.snatchuseradpfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.cjm.gdwl.R;

import java.util.List;

/**
 * The participants of a round, one row each.
 */
public class UserAdapter extends BaseAdapter {
    private List<UserItem> userItems;
    private Context context;

    public UserAdapter(Context context, List<UserItem> userItems) {
        this.context = context;
        this.userItems = userItems;
    }

    @Override
    public int getCount() {
        return userItems.size();
    }

    @Override
    public Object getItem(int i) {
        return userItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Only a new view gets a holder. A recycled view already carries one in its tag, so the
        // cast below relies on that.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user, null);
            UserHoldView userHoldView = new UserHoldView();
            userHoldView.initView(convertView);
            convertView.setTag(userHoldView);
        }
        UserBinder userBinder = new UserBinder();
        userBinder.injectView((UserHoldView) convertView.getTag());
        userBinder.injectSource(userItems.get(i));
        // The async helper is attached before binder(), so it is in place when binding runs.
        userBinder.asyn(new UserAsyn());
        userBinder.binder();
        return convertView;
    }
}
