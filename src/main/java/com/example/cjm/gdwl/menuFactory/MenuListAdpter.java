/*
 * Supplies menu rows, each an icon and a label taken from a MenuListModel. Each row is inflated
 * from type_normal_layout only when no recycled view is given; its image and text views are then
 * cached in a HoldView set as the view's tag. Every call to getView rebinds the cached views from
 * the item at that position.
 */
package com.example.cjm.gdwl.menuFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import java.util.List;

public class MenuListAdpter extends BaseAdapter {

    private Context context;
    private List<MenuListModel> menuListModels;

    public MenuListAdpter(Context context, List<MenuListModel> menuListModels) {

        this.context = context;
        // Stores the caller's list without copying, so later changes to it appear after the list
        // view next refreshes.
        this.menuListModels = menuListModels;

    }

    @Override
    public int getCount() {
        return menuListModels.size();
    }

    @Override
    public Object getItem(int position) {
        return menuListModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MenuListModel item = menuListModels.get(position);
        // Inflation and the lookups run only for new rows; recycled rows reuse the tagged holder.
        if (convertView == null){
            HoldView holdView = new HoldView();
            convertView = LayoutInflater.from(context).inflate(R.layout.type_normal_layout,null);
            holdView.imgType = (ImageView)convertView.findViewById(R.id.type_normal_image);
            holdView.tvType = (TextView)convertView.findViewById(R.id.type_normal_text);
            convertView.setTag(holdView);
        }

        // This tag read serves new and recycled rows alike.
        HoldView holdView = (HoldView)convertView.getTag();

        holdView.imgType.setImageResource(item.getDrawID());
        holdView.tvType.setText(item.getInfo());

        return convertView;
    }
    private class HoldView{
        private ImageView imgType;
        private TextView tvType;

    }
}
