/*
 * Shows a list of cities in a RecyclerView using the item_text layout, one TextView row per
 * CityModel showing its name. Clicks on a row's text are reported to an optional IRecyleItemClick
 * with the bound position. The listener must be set before rows are bound, because binding only
 * attaches a click handler when a listener is present.
 */
package provincecity.recyleadpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;

import java.util.List;

public class CRecyleAdapter extends RecyclerView.Adapter<CRecyleAdapter.MyHoldView> {
    protected List<CityModel> cityModels;
    protected LayoutInflater inflater;
    protected IRecyleItemClick iRecyleItemClick;

    public CRecyleAdapter(List<CityModel> cityModels, LayoutInflater inflater) {
        this.cityModels = cityModels;
        this.inflater = inflater;
    }

    public void setIRecyleItemClick(IRecyleItemClick iRecyleItemClick) {
        this.iRecyleItemClick = iRecyleItemClick;
    }

    @Override
    public MyHoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHoldView(inflater.inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHoldView holder, final int position) {
        // The list is read directly, so it must be non-null and position must be below
        // getItemCount.
        String name = cityModels.get(position).getName();
        holder.holdTv.setText(name);
        if (iRecyleItemClick != null) {
            holder.holdTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, so a holder bound
                    // earlier keeps reporting its old index.
                    iRecyleItemClick.setOnItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return cityModels.size();
    }

    public class MyHoldView extends RecyclerView.ViewHolder {
        TextView holdTv;

        public MyHoldView(View itemView) {
            super(itemView);
            holdTv = (TextView) itemView.findViewById(R.id.item_text);
        }
    }
}
