/*
 * Backs the pending-records ListView with a list of FWaitModel that FWait fills page by page.
 * addSource appends to the list and clearAll empties it. getView reuses row views through an
 * FWaitHoldView stored in each row's tag and fills them with a new FWaitBinder.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricewait;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.cjm.gdwl.R;

import java.util.List;

/**
 * 做什么:夺宝记录中，待揭晓的适配器　
 */
public class FWaitAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list passed to the constructor is kept and changed directly, not copied.
     */
    private List<FWaitModel> fWaitModels;

    public FWaitAdapter(Context context, List<FWaitModel> fWaitModels) {
        this.context = context;
        this.fWaitModels = fWaitModels;
    }

    /**
     * 用于添加数据
     */
    public void addSource(List<FWaitModel> fWaitModels) {
        // A null argument is ignored and triggers no redraw; otherwise each item is appended in
        // order after the existing rows.
        if (fWaitModels != null) {
            for (int i = 0; i < fWaitModels.size(); i++) {
                this.fWaitModels.add(fWaitModels.get(i));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 用于刷新
     */
    public void clearAll() {
        if (fWaitModels != null) {
            fWaitModels.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fWaitModels.size();
    }

    @Override
    public Object getItem(int i) {
        return fWaitModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        //获取对应数据
        FWaitModel fWaitModel = fWaitModels.get(i);

        //获取条目view
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_prize_wait, null);
            //创建控件管家类,为了更快的获取控件
            FWaitHoldView fWaitHoldView = new FWaitHoldView(view);
            //缓存流程控件,再次使用
            view.setTag(fWaitHoldView);


        }
        //利用缓存抽到管家
        FWaitHoldView fWaitHoldView = (FWaitHoldView) view.getTag();
        //创建绑定数据类，用于绑定数据
        FWaitBinder fWaitBinder = new FWaitBinder(fWaitHoldView, fWaitModel);
        fWaitBinder.binder();


        return view;
    }
}
