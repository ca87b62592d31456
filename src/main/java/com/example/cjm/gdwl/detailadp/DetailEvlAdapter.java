/*
 * Binds comment entries to list rows showing the commenter's name, the date text, the comment and
 * a photo. Rows reuse a holder stored in the view tag, so view lookups happen only when a row is
 * inflated. Universal Image Loader fetches each photo from a fixed server base joined with the
 * entry's photo path. The list is stored by reference, and its size is the row count.
 */
package com.example.cjm.gdwl.detailadp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.detailmodel.EvluInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DetailEvlAdapter extends BaseAdapter{

    private Context context;
    private List<EvluInfoModel> evluInfoModels;
    public DetailEvlAdapter(Context context,List<EvluInfoModel> evluInfoModels){
        this.context = context;
        this.evluInfoModels = evluInfoModels;
    }
    @Override
    public int getCount() {
        return evluInfoModels.size();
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
        EvluInfoModel evluInfoModel = evluInfoModels.get(i);
       HoldView holdView = null;
        // With no view to reuse, the row layout is inflated without a parent and its four child
        // views are cached in a new holder.
        if(view == null){
            holdView = new HoldView();
            view = LayoutInflater.from(context).inflate(R.layout.item_detail_evlu,null);
           holdView.tvDate =(TextView) view.findViewById(R.id.tv_evlution_date);
            holdView.tvName = (TextView)view.findViewById(R.id.tv_evlution_name);
           holdView.tvEvlution =(TextView) view.findViewById(R.id.tv_evlution_evlu);
            holdView.roundImg = (ImageView)view.findViewById(R.id.img_evlution_photo);
            view.setTag(holdView);
        }
        holdView = (HoldView)view.getTag();
       // When DetailRequest builds the entries, the date already reads as yyyy年MM月dd日.
       holdView.tvDate.setText(evluInfoModel.getDate());
       holdView.tvEvlution.setText(evluInfoModel.getEvlution());
        holdView.tvName.setText(evluInfoModel.getName());
        // The photo value is appended to the server base, so it must be a relative path. The
        // shared ImageLoader instance has to be initialised before the first row binds.
        ImageLoader.getInstance().displayImage("http://www.carservice.example/"+evluInfoModel.getPhotoUrl(), holdView.roundImg);
        return view;
    }
    /**
     * Holds the three texts and the photo view found at inflation for reuse by recycled rows.
     */
    private class HoldView {
        private TextView tvName;
        private TextView tvDate;
        private TextView tvEvlution;
        private ImageView roundImg;
    }
}
