/*
 * Fills a list of vehicle search results. Each row shows a car photo and the owner's avatar,
 * loaded by a Volley ImageLoader with a BitmapCache, along with a title built from length, weight
 * and car type, the owner's name, price and cities. As an IPage it takes paged data: addSource
 * appends a page to the list it was given and clearAll empties it, and both refresh the view.
 */
package com.example.cjm.gdwl.Util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.example.cjm.gdwl.Application.Before;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.model.SearchCar;

import java.net.URLEncoder;
import java.util.List;

import wishlist.IPage;

public class SearchAdapter extends BaseAdapter implements IPage<List<SearchCar>> {

    private List<SearchCar> carList;

    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    public SearchAdapter(Context context, List<SearchCar> list) {
        carList = list;
        inflater = LayoutInflater.from(context);
        // One loader per adapter, sharing the app's request queue; BitmapCache lets rows reuse
        // images already fetched.
        imageLoader = new ImageLoader(Before.getHttpQueues(), new BitmapCache());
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
            //search_car_list_item.xml转化成view对象
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.search_car_list_item, null);
            viewHolder.carImage = (ImageView) convertView.findViewById(R.id.search_item_car_image);
            viewHolder.userImage = (ImageView) convertView.findViewById(R.id.search_item_user_image);
            viewHolder.trueName = (TextView) convertView.findViewById(R.id.search_item_user_name);
            viewHolder.title = (TextView) convertView.findViewById(R.id.search_item_title);
            viewHolder.carMoney = (TextView) convertView.findViewById(R.id.search_item_car_money);
            viewHolder.fromCity = (TextView) convertView.findViewById(R.id.search_item_fromcity);
            viewHolder.toCity = (TextView) convertView.findViewById(R.id.search_item_tocity);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String carImageUrl = null;  //车图片路径
        try {
            // Encodes the image path, then puts the slashes back so only other characters stay
            // escaped; "img/a b.jpg" becomes "img/a+b.jpg". A null path throws inside encode,
            // which is caught, so the URL stays null.
            carImageUrl = "http://www.freight.example/" + URLEncoder.encode(carList.get(position).getBigImg(), "utf-8").replace("%2F", "/");
            Log.e("dd", "imgUrl" + carImageUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Shows the loading drawable while fetching and load_fail if the request fails.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(viewHolder.carImage, R.drawable.loading,
                R.drawable.load_fail);
        if (carImageUrl == null) {
            // A missing or unencodable path shows the failure image at once, with no request.
            viewHolder.carImage.setImageResource(R.drawable.load_fail);
        } else {
            imageLoader.get(carImageUrl, listener);  //获取车图片
        }

        // Unlike the car photo, the avatar path is added to the host without encoding.
        String userImageUrl = carList.get(position).getUserImg() == null ? null
                : "http://www.freight.example/" + carList.get(position).getUserImg();     //用户头像
        ImageLoader.ImageListener userListener = ImageLoader.getImageListener(viewHolder.userImage, R.drawable.loading,
                R.drawable.user);

        // With no avatar path the image view is not touched, and nothing is requested.
        if (userImageUrl == null) {
            Log.e("dd", "blank error");
        } else {
            imageLoader.get(userImageUrl, userListener);  //获取用户图片
        }

        Log.e("ww", carList.get(position).getWeight() + "");
        // Raw values are divided by 1000 for display: length 9600 and weight 30000 give
        // "9.6米30.0吨" followed by the type name.
        float len = carList.get(position).getLength() / 1000f;
        float wei = carList.get(position).getWeight() / 1000f;
        viewHolder.title.setText(len + "米" + wei + "吨" + carList.get(position).getCarTypeName());
        viewHolder.trueName.setText(carList.get(position).getTrueName());

        String money;
        // Zero or negative prices show "待议"; positive ones show the plain number with no unit.
        if (carList.get(position).getMoney() <= 0) {
            money = "待议";
        } else {
            money = String.valueOf(carList.get(position).getMoney());
        }
        viewHolder.carMoney.setText(money);
        viewHolder.fromCity.setText(carList.get(position).getFromCityName());
        viewHolder.toCity.setText(carList.get(position).getToCityName());

        return convertView;

    }

    class ViewHolder {
        public ImageView carImage;
        public ImageView userImage;
        public TextView trueName;
        public TextView title;
        public TextView carMoney;
        public TextView fromCity;
        public TextView toCity;
    }

    /**
     * Appends the page in order after the rows already there; a null page is ignored and no
     * refresh happens.
     */
    @Override
    public void addSource(List<SearchCar> childModels) {

        if (childModels != null) {
            for (int i = 0; i < childModels.size(); ++i) {
                carList.add(childModels.get(i));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void clearAll() {
        if (carList != null) {

            carList.clear();

        }
        notifyDataSetChanged();

    }
}
