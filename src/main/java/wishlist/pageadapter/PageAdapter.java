/*
 * Backs a list view with a caller-supplied list of id-bearing models, which it changes in place.
 * Pages arrive through addSource, which appends each element with an unchecked cast to T. clearAll
 * empties the list; both methods then tell the view to redraw.
 */
package wishlist.pageadapter;

import android.content.Context;
import android.widget.BaseAdapter;

import httpfactory.imodel.idmodel.BaseIdModel;

import java.util.List;

import wishlist.IPage;

/**
 * 列表适配基类
 */

public  abstract class  PageAdapter<T extends BaseIdModel> extends BaseAdapter implements IPage<List<BaseIdModel>> {
    protected List<T> listSource;
    protected Context context;
    public PageAdapter(List<T> listSource,Context context){
        this.listSource=listSource;
        this.context = context;
    }

    @Override
    public void addSource(List<BaseIdModel> listChild) {
        for (int i = 0; i < listChild.size(); i++) {
            // The cast to T is unchecked, so an element of another model type is not rejected
            // here.
            listSource.add((T) listChild.get(i));
        }
        notifyDataSetChanged();
    }
    @Override
    public void clearAll() {
        listSource.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return listSource.size();
    }
    @Override
    public Object getItem(int position) {
        return listSource.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Each row's id is its model's own ID, not its position in the list.
        return listSource.get(position).getID();
    }
}
