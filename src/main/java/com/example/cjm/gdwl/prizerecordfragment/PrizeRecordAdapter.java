/*
 * Lists one PrizeRecordSource per row. Each row layout is inflated once, and its
 * PrizeRecordHoldView is stored in the view's tag for reuse. On every getView a new
 * PrizeRecordBinder receives that holder and the row's source, then fills the views.
 */
package com.example.cjm.gdwl.prizerecordfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.cjm.gdwl.R;

import java.util.List;

/**
 * The past winners of an item, one row each.
 */
public class PrizeRecordAdapter extends BaseAdapter {
    private List<PrizeRecordSource> sources;
    private Context context;

    public PrizeRecordAdapter(Context context, List<PrizeRecordSource> sources) {
        this.context = context;
        this.sources = sources;
    }

    @Override
    public int getCount() {
        // The list is used as given, not copied, so changes to it show after notifyDataSetChanged.
        return sources.size();
    }

    @Override
    public Object getItem(int i) {
        return sources.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflating with a null root means the layout's root layout parameters are not applied
            // from a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prize_record, null);
            PrizeRecordHoldView holdView = new PrizeRecordHoldView();
            holdView.initView(convertView);
            convertView.setTag(holdView);
        }
        // A fresh binder per call, so no state carries over between recycled rows.
        PrizeRecordBinder binder = new PrizeRecordBinder(context);
        binder.injectView((PrizeRecordHoldView) convertView.getTag());
        binder.injectSource(sources.get(i));
        binder.binder();
        return convertView;
    }
}
