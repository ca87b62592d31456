/*
 * Fills a BaseAdapter with waybill rows showing start city, end city, price, length, weight and
 * departure time. getView inflates item_wishlist only for a new view and caches its six TextViews
 * in a HoldView tag. It then turns the model's numbers into display text. As an IPage, addSource
 * appends a batch to the backing list and clearAll empties it; both then call notifyDataSetChanged
 * so the list redraws.
 */
package wishlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import httpfactory.imodel.idmodel.WayBillModle;

import java.util.List;

public class WishListAdapter extends BaseAdapter implements IPage<List<WayBillModle>> {
    /**
     * Changed in place by addSource and clearAll, so the list passed to the constructor must
     * support add and clear.
     */
    private List<WayBillModle> wayBillModles;
    private LayoutInflater inflater;

    public WishListAdapter(List<WayBillModle> wayBillModles, LayoutInflater inflater) {
        this.wayBillModles = wayBillModles;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return wayBillModles.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return wayBillModles.get(i).getID();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WayBillModle wayBillModle = wayBillModles.get(i);
        if (view == null) {
            HoldView holdView = new HoldView();
            view = inflater.inflate(R.layout.item_wishlist, null);
            holdView.tvStart = (TextView) view.findViewById(R.id.wishlist_loc_start);
            holdView.tvEnd = (TextView) view.findViewById(R.id.wishlist_loc_end);
            holdView.tvPrice = (TextView) view.findViewById(R.id.wishlist_price);
            holdView.tvLen = (TextView) view.findViewById(R.id.wishlist_carlen);
            holdView.tvWeight = (TextView) view.findViewById(R.id.wishlist_weight);
            holdView.tvDate = (TextView) view.findViewById(R.id.wishlist_date);
            view.setTag(holdView);
        }

        // Works for both new and recycled views because the tag is set whenever a view is created.
        HoldView holdView = (HoldView) view.getTag();
        holdView.tvStart.setText(wayBillModle.getFromCity());
        holdView.tvEnd.setText(wayBillModle.getToCity());
        // A money value of 0 shows a fixed placeholder text instead of a price; any other value is
        // followed by a unit suffix.
        if(wayBillModle.getMoney()== 0) {
            holdView.tvPrice.setText("待议");
        }else {
            holdView.tvPrice.setText(wayBillModle.getMoney()+"元");
        }
        if(wayBillModle.getLength()==0){
            holdView.tvLen.setText("不限");
        }else {
            // Length is divided by 1000.0, so a stored 12500 shows as 12.5 followed by the unit
            // suffix.
            holdView.tvLen.setText(wayBillModle.getLength()/1000.0+"米");
        }
        if(wayBillModle.getWeight()== 0){
            holdView.tvWeight.setText("不限");
        }else {
            // Same scaling as length: a stored 3000 displays as 3.0 plus the unit suffix, and 0
            // shows the placeholder.
            holdView.tvWeight.setText(wayBillModle.getWeight()/1000.0+"吨");
        }
        holdView.tvDate.setText(wayBillModle.getOutTime());
        return view;
    }

    @Override
    public void addSource(List<WayBillModle> childModels) {
        // A null batch is ignored and causes no redraw; an empty batch still notifies.
        if (childModels != null) {
            for (int i = 0; i < childModels.size(); ++i) {
                wayBillModles.add(childModels.get(i));
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void clearAll() {
        if (wayBillModles != null) {
            wayBillModles.clear();
        }
        // Notifies after clearing so the view drops its rows.
        this.notifyDataSetChanged();
    }

    private class HoldView{
        TextView tvStart;
        TextView tvEnd;
        TextView tvPrice;
        TextView tvLen;
        TextView tvWeight;
        TextView tvDate;
    }
}
