/*
 * Binds a list of route entries to list rows, each showing a start city, a destination and a price
 * text. Rows are recycled through a holder kept in the view's tag, so the three TextView lookups
 * run only when a row is first inflated. The list is stored by reference, so its current size sets
 * the row count.
 */
package com.example.cjm.gdwl.detailadp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.detailmodel.LineInfoModel;

import java.util.List;

public class DetailAdrAdapter extends BaseAdapter{
    private Context context;
    private List<LineInfoModel> lineInfoModels;
    public DetailAdrAdapter(Context context ,List<LineInfoModel> lineInfoModels){
        this.context = context;
        this.lineInfoModels = lineInfoModels;
    }

    @Override
    public int getCount() {
        Log.e("ddss", "" + lineInfoModels.size());
        return lineInfoModels.size();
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
        // Reads the entry before the view check, so i must lie within the size that getCount
        // reported.
        LineInfoModel lineInfoModel = lineInfoModels.get(i);
        HoldView holdView = null;
        // A null view means there is nothing to recycle, so a row is inflated with no parent and
        // its holder is attached as the tag.
        if(view == null){
            holdView = new HoldView();
            view = LayoutInflater.from(context).inflate(R.layout.item_detail_adr,null);
            holdView.tvStart = (TextView) view.findViewById(R.id.item_detail_start_adr);
            holdView.tvEnd = (TextView)view.findViewById(R.id.item_detail_end_adr);
            holdView.tvMoney = (TextView)view.findViewById(R.id.item_detail_money);
            view.setTag(holdView);
        }
        // Reading the holder back from the tag serves both a fresh row and a recycled one.
        holdView = (HoldView)view.getTag();
        holdView.tvStart.setText(lineInfoModel.getStrAdr());
        holdView.tvEnd.setText(lineInfoModel.getEndAdr());
        // When DetailRequest builds the list, this text is already formatted: 300 becomes 300元,
        // and zero or less becomes a fixed placeholder text.
        holdView.tvMoney.setText(lineInfoModel.getMoney());
        return view;
    }
    /**
     * Caches the three TextViews found at inflation so that a recycled row skips findViewById.
     */
    private class HoldView{
        TextView tvStart;
        TextView tvEnd;
        TextView tvMoney;
    }
}
