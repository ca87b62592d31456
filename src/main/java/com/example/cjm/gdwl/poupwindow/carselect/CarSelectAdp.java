/*
 * Lists CarSelectModel entries as text rows for the car-select popup, colouring each row by its
 * selected flag. Rows are reused: the first inflate stores the row's TextView as the view tag, and
 * later calls take it back from that tag.
 */
package com.example.cjm.gdwl.poupwindow.carselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import java.util.List;

public class CarSelectAdp extends BaseAdapter {

    private List<CarSelectModel> dataSource;
    private Context context;

    public    CarSelectAdp(List<CarSelectModel> dataSource, Context context) {
        this.dataSource = dataSource;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CarSelectModel carSelectModel = dataSource.get(i);
        // A null view means there is no row to recycle, so a new one is inflated and its TextView
        // cached in the tag.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.poup_select_item,null);
            TextView tvInfo = (TextView) view.findViewById(R.id.item_poup_select_info);
            view.setTag(tvInfo);
        }
        TextView tvInfo = (TextView) view.getTag();
        tvInfo.setText(carSelectModel.getInfo());

        // Both branches set the text and background colours, so a recycled row never keeps the
        // previous item's highlight.
        if(carSelectModel.getSelect()){
            tvInfo.setTextColor(context.getResources().getColor(R.color.poup_car_select));
            tvInfo.setBackgroundColor(context.getResources().getColor(R.color.poup_car_item_bg));
        }else{
            tvInfo.setTextColor(context.getResources().getColor(R.color.poup_car_item_unselect));
            tvInfo.setBackgroundColor(context.getResources().getColor(R.color.poup_car_white));

        }

        return view;
    }
}
