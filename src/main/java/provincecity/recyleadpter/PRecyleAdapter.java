/*
 * Shows a list of provinces in a RecyclerView using the item_text layout, one row per
 * ProvinceModel showing its name. A click on a row's text reaches the IRecyleItemClick given to
 * setItemClick, together with the row position. Rows bound before that call get no click handler.
 */
package provincecity.recyleadpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import httpfactory.imodel.idmodel.namemodel.firstnamemodel.ProvinceModel;

import java.util.List;

public class PRecyleAdapter extends RecyclerView.Adapter<PRecyleAdapter.MyHoldView> {
    protected List<ProvinceModel> provinceModels;
    protected LayoutInflater inflater;
    private IRecyleItemClick iRecyleItemClick;

    public PRecyleAdapter(List<ProvinceModel> provinceModels, LayoutInflater inflater) {
        this.provinceModels = provinceModels;
        this.inflater = inflater;
    }

    public void setItemClick(IRecyleItemClick iRecyleItemClick){
        this.iRecyleItemClick = iRecyleItemClick;
    }

    @Override
    public MyHoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHoldView(inflater.inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHoldView holder, final int position) {
        // Reads the backing list directly, so it must be non-null and position must be below
        // getItemCount.
        String name = provinceModels.get(position).getName();
        holder.holdTv.setText(name);
        if(iRecyleItemClick!=null){
            holder.holdTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound, so a holder bound earlier
                    // keeps reporting its old index.
                    iRecyleItemClick.setOnItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return provinceModels.size();
    }

    public class MyHoldView extends RecyclerView.ViewHolder {
        TextView holdTv;

        public MyHoldView(View itemView) {
            super(itemView);
            holdTv = (TextView) itemView.findViewById(R.id.item_text);
        }
    }
}
