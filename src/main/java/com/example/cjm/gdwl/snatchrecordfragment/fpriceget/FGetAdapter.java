/*
 * Backs the prize list with a growable list of FGetModel rows that FGet fills page by page through
 * addSource and empties through clearAll. Each row view is inflated once with an FGetHoldView
 * stored in its tag, then rebound through FGetBinder on every getView call. Its prize text view
 * opens the address screen for that row's model.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpriceget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.cjm.gdwl.Activity.PrizeAdressActivity;
import com.example.cjm.gdwl.R;

import java.util.List;

/**
 * 供获奖界面使用  已获商品列表
 */
public class FGetAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so the list FGet passes in is the same one that addSource and clearAll
     * change.
     */
    private List<FGetModel> fGetModels;

    public FGetAdapter(Context context, List<FGetModel> fGetModels) {
        this.context = context;
        this.fGetModels = fGetModels;
    }

    /**
     * Appends in order after the existing rows and refreshes the list once; a null argument
     * changes nothing.
     */
    public void addSource(List<FGetModel> childModels) {
        if (childModels != null) {
            for (int i = 0; i < childModels.size(); i++) {
                fGetModels.add(childModels.get(i));
            }
            notifyDataSetChanged();
        }
    }

    //清除所有的数据
    public void clearAll() {
        if (fGetModels != null) {
            fGetModels.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fGetModels.size();
    }

    @Override
    public Object getItem(int i) {
        return fGetModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FGetModel fGetModel = fGetModels.get(i);
        // Only a new row view is inflated and given a holder; a recycled view reuses the holder
        // from its tag, while the binder and click listener are made fresh for the row at this
        // position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_prize_get, null);
            FGetHoldView fGetHoldView = new FGetHoldView(view);
            view.setTag(fGetHoldView);
        }
        FGetHoldView fGetHoldView = (FGetHoldView) view.getTag();
        FGetBinder fGetBinder = new FGetBinder(fGetHoldView, fGetModel);
        fGetBinder.binder(new GetModleClick(fGetModel));
        return view;

    }

    /**
     * Captures one row's model so that a click opens the address screen for that row even after
     * the view is recycled, passing the model and its commodity type as extras.
     */
    private class GetModleClick implements View.OnClickListener {
        private FGetModel fGetModel;

        public GetModleClick(FGetModel fGetModel) {
            this.fGetModel = fGetModel;
        }

        @Override
        public void onClick(View view) {
//            跳转到联系地址页面
            Intent intent = new Intent(context, PrizeAdressActivity.class);

            intent.putExtra("fGetModel", fGetModel);
            intent.putExtra("type",fGetModel.getCommodityType());

            context.startActivity(intent);
        }
    }
}
