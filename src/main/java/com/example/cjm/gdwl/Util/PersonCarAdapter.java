/*
 * Adapter that shows a list of PersonCar entries as rows with a car image, length and weight. Each
 * row's views are cached in a ViewHolder. Images are fetched with a Volley ImageLoader on the
 * shared request queue, backed by a BitmapCache. The image URL is the CARIMAGE base joined with
 * the entry's big image path.
 */
package com.example.cjm.gdwl.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.example.cjm.gdwl.Application.Before;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.model.PersonCar;

import java.util.List;

/***
 * 注释:  司机排名的数据适配器
 *
 *
 */
public class PersonCarAdapter extends BaseAdapter{

    /**
     * The caller's list is kept directly, so the caller's changes show up after the adapter is
     * notified.
     */
    private List<PersonCar> carList;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    /***
     * 注释:   适配器构造方法
     * @param context
     * @param carList
     */
    public PersonCarAdapter(Context context, List<PersonCar> carList) {
        this.carList = carList;
        this.inflater = LayoutInflater.from(context);
        // Each adapter builds its own ImageLoader and BitmapCache, so cached bitmaps are not
        // shared with other adapter instances.
        imageLoader=new ImageLoader(Before.getHttpQueues(), new BitmapCache());
    }
    @Override
    public int getCount() {
        return carList.size();
    }

    @Override
    public Object getItem(int position) {
        return carList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the row root's layout attributes are not applied by
            // the list.
            convertView = inflater.inflate(R.layout.person_car_item, null);
            viewHolder.carimage = (ImageView) convertView.findViewById(R.id.car_item_image);
            viewHolder.carlength = (TextView) convertView.findViewById(R.id.car_item_length);
            viewHolder.carweight = (TextView) convertView.findViewById(R.id.car_item_weight);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reset to the placeholder first so a recycled row does not show the previous entry's car
        // while the new image loads.
        viewHolder.carimage.setImageResource(R.drawable.user);
        String Imageurl=IP.CARIMAGE + carList.get(position).getBigImg();
        // The listener shows R.drawable.user as the default and R.drawable.audit_fail if the
        // request fails.
        ImageLoader.ImageListener listener= ImageLoader.getImageListener(viewHolder.carimage,
                R.drawable.user,R.drawable.audit_fail);
        imageLoader.get(Imageurl, listener);
        // Joining with a string hands setText text rather than a number; a plain int would be
        // treated as a resource id.
        viewHolder.carweight.setText("" + carList.get(position).getWeight());
        viewHolder.carlength.setText("" + carList.get(position).getLength());

        return convertView;
    }

    class ViewHolder {
        public ImageView carimage;
        public TextView carlength;
        public TextView carweight;
    }
}
