/*
 * Backs the ListView of item records. getView inflates a row layout only when no recycled view is
 * given and stores its AmItemHoldView as the tag. It then binds the row's model through a new
 * AmItemBinder.
 */
package com.example.cjm.gdwl.amfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.cjm.gdwl.R;

import java.util.List;

public class AmListAdapter extends BaseAdapter {

    private List<AmItemModel> amItemModelList;
    private Context context;
    /**
     * The list is held by reference and must not be null, since getCount calls size() on it.
     */
    public AmListAdapter(Context context, List<AmItemModel> modelList){
        this.context = context;
        this.amItemModelList = modelList;
    }

    @Override
    public int getCount() {
        return amItemModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return amItemModelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        AmItemModel amItemModel = amItemModelList.get(i);
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_am_fragment,null);
            AmItemHoldView amItemHoldView = new AmItemHoldView();
            amItemHoldView.initView(convertView);
            convertView.setTag(amItemHoldView);
        }
        // Recycled views carry the holder set when they were first inflated, so this cast holds
        // for views this adapter created.
        AmItemHoldView amItemHoldView = (AmItemHoldView)convertView.getTag();
        AmItemBinder amItemBinder = new AmItemBinder();
        amItemBinder.injectView(amItemHoldView);
        amItemBinder.injectSource(amItemModel);
        amItemBinder.binder();
        return convertView;
    }
}
