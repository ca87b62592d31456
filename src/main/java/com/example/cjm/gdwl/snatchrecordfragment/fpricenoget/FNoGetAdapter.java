/*
 * List adapter over a list of FNoGetModel that it changes in place: addSource appends and clearAll
 * empties, and each then tells the list to redraw. getView recycles row views, keeping a
 * FNoGetHoldView in each row's tag, and hands the row's model to a new FNoGetBinder to fill it.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricenoget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.cjm.gdwl.R;

import java.util.List;

public class FNoGetAdapter extends BaseAdapter{

    private List<FNoGetModel> fNoGetModels;
    private Context context;

    public FNoGetAdapter(Context context, List<FNoGetModel> fNoGetModels) {
        this.context = context;
        this.fNoGetModels = fNoGetModels;
    }

    /**
     * A null argument is ignored and no redraw follows; an empty list still triggers
     * notifyDataSetChanged.
     */
    public void addSource(List<FNoGetModel> childModels){
        if(childModels!=null){
            for(int i=0;i<childModels.size();i++){
                fNoGetModels.add(childModels.get(i));
            }
            this.notifyDataSetChanged();
        }
    }

    public void clearAll(){
        if(fNoGetModels!=null){
            fNoGetModels.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fNoGetModels.size();
    }

    @Override
    public Object getItem(int position) {
        return fNoGetModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FNoGetModel fNoGetModel=fNoGetModels.get(position);
        // Only a newly inflated row looks up its child views; a reused row takes the holder from
        // its tag, so every row must first be created through this branch.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_prize_noget, null);
            FNoGetHoldView fNoGetHoldView=new FNoGetHoldView(convertView);
            convertView.setTag(fNoGetHoldView);
        }
        FNoGetHoldView fNoGetHoldView=(FNoGetHoldView)convertView.getTag();
        FNoGetBinder fNoGetBinder=new FNoGetBinder(fNoGetHoldView,fNoGetModel);
        fNoGetBinder.binder();
        return convertView;
    }
}
