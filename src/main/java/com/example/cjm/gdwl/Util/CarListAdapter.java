/*
 * Adapter that turns CarListItem entries into rows for a list of vehicles. It has two view types.
 * Items whose state is ADD_CAR_BTN get a blank View. Every other item inflates car_list_item_1_1,
 * caches its children in a ViewHolder, and shows a status icon, type name, plate number and image
 * chosen by its state. Items not in the CARLIST_PASS state get grey styling instead of red. When a
 * CarListListener is given, taps on the audit, preview and upload areas are passed to it with the
 * row position.
 */
package com.example.cjm.gdwl.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.model.CarListItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/***
 * 注释:  车辆列表适配器
 *
 *
 */
public class CarListAdapter extends BaseAdapter {


    /**
     * Kept as the caller's list, not a copy; count, items and view types all read it live, so the
     * caller changes it and then notifies the adapter.
     */
    private List<CarListItem> carListItemList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * When null, no row gets click listeners, but rows still display.
     */
    private CarListListener carListListener = null;


    /***
     * 注释:  构造方数
     * @param context
     * @param carListItemList
     * @param carListListener
     */
    public CarListAdapter(Context context,  List<CarListItem> carListItemList, CarListListener carListListener){
        this. carListItemList = carListItemList;
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.carListListener = carListListener;

    }


    @Override
    public int getCount() {
        return  carListItemList.size();
    }

    @Override
    public Object getItem(int i) {
        return  carListItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The item is read first because its state decides which kind of view to create.
        final CarListItem carListItem = carListItemList.get(i);
        final ViewHolder viewHolder;
        if ( view == null ) {
            viewHolder = new ViewHolder();

            // ADD_CAR_BTN rows get a bare View whose ViewHolder has all fields null; the tag is
            // still set so a recycled view always has a holder.
            if (carListItem.getState() == CarListItem.ADD_CAR_BTN) {
                // 状态3的列表项不使用此布局: an empty row of its own view type
                view = new View(viewGroup.getContext());
            }
            else {

                // Passing the parent with false gives the row the parent's layout params without
                // attaching it; the list attaches it itself.
                view = inflater.inflate(R.layout.car_list_item_1_1, viewGroup, false);

                viewHolder.carListPreview = (LinearLayout) view.findViewById(R.id.car_list_item_preview);
                viewHolder.carListImg = (ImageView) view.findViewById(R.id.car_list_item_image);
                viewHolder.tvType = (TextView) view.findViewById(R.id.car_list_item_tvType);
                viewHolder.tvNumber = (TextView) view.findViewById(R.id.car_list_item_platenum);
                viewHolder.relCarImg = (RelativeLayout) view.findViewById(R.id.car_img_add);
                viewHolder.relaudit = (RelativeLayout) view.findViewById(R.id.car_list_item_audit);
                viewHolder.carListState = (ImageView) view.findViewById(R.id.car_list_item_state);
                viewHolder.tvAddcar = (TextView) view.findViewById(R.id.tv_add_pictrue);
                viewHolder.tvZzrz = (TextView) view.findViewById(R.id.tv_zz_rz);
            }
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // For ADD_CAR_BTN rows nothing is bound; the listener check below has an empty body.
        if(carListItem.getState() == CarListItem.ADD_CAR_BTN){

            if(carListListener != null){
            }


        }
        else {
            // Icon by state: CARLIST_PASS shows truckmanage_tip, CARLIST_NOTAUDIT shows
            // truckmanage_untip, and any other state falls to truckmanage_untongguo.
            if(carListItem.getState() == CarListItem.CARLIST_PASS){
                viewHolder.carListState.setImageResource(R.drawable.truckmanage_tip);

            }else if(carListItem.getState() == CarListItem.CARLIST_NOTAUDIT){
                viewHolder.carListState.setImageResource(R.drawable.truckmanage_untip);
            }else{
                viewHolder.carListState.setImageResource(R.drawable.truckmanage_untongguo);

            }

                viewHolder.tvType.setText(carListItem.getCarTypeName());
                // The plate number is wrapped in parentheses, so a plate value P displays as
                // "(P)".
                viewHolder.tvNumber.setText("(" + carListItem.getPlateNum() + ")");
                // The full image URL is the CARIMAGE base with the item's image path appended
                // directly.
                ImageLoader.getInstance().displayImage(IP.CARIMAGE + carListItem.getCarImage(), viewHolder.carListImg);

                Boolean isPass = carListItem.getState() == CarListItem.CARLIST_PASS;

                // Both branches set the same four properties, so a recycled row never keeps the
                // previous row's grey or red styling.
                if(!isPass){
                    changeBackground(viewHolder);
                }else{
                    restoreBackground(viewHolder);
                }

            if(carListListener != null){
                // Listeners are replaced on every bind and capture the current i, so a recycled
                // view reports its new position rather than the old one.
                viewHolder.relaudit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        carListListener.audit(i);
                    }
                });
                viewHolder.carListPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carListListener.preview(i);
                    }
                });
                viewHolder.relCarImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carListListener.upload(i);
                    }
                });
            }


        }

        return view;
    }
    /****************************************
     * 审核状态恢复
     ****************************************************/
    private void restoreBackground(ViewHolder viewHolder) {
        viewHolder.relCarImg.setBackgroundResource(R.drawable.truckmanage_addpic);
        viewHolder.relaudit.setBackgroundResource(R.drawable.truckmanage_check);
        viewHolder.tvAddcar.setTextColor(context.getResources().getColor(R.color.nnzc_red));
        viewHolder.tvZzrz.setTextColor(context.getResources().getColor(R.color.nnzc_red));


    }
    /***
     * 注释:   状态改变为不可认证
     *
     *
     */
    private void changeBackground(ViewHolder viewholder) {
        viewholder.relCarImg.setBackgroundResource(R.drawable.truckmanage_addpic_un);
        viewholder.relaudit.setBackgroundResource(R.drawable.truckmanage_check_un);
        viewholder.tvAddcar.setTextColor(context.getResources().getColor(R.color.nnzc_grey));
        viewholder.tvZzrz.setTextColor(context.getResources().getColor(R.color.nnzc_grey));

    }

    @Override
    public int getViewTypeCount() {
        // Two types: 0 for regular rows and 1 for ADD_CAR_BTN rows; getItemViewType must only
        // return values in this range.
        return  2;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving ADD_CAR_BTN rows their own type means the list never hands their blank View to a
        // regular row, whose binding needs the inflated children.
        return carListItemList.get(position).getState() == CarListItem.ADD_CAR_BTN ? 1 : 0;
    }

    /**
     * Holds child views looked up once at inflation, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    private final class ViewHolder{

        public LinearLayout carListPreview;
        public ImageView carListImg;
        public TextView tvType;
        public TextView tvNumber;
        public ImageView carListState;
        public RelativeLayout relCarImg;
        public RelativeLayout relaudit;
        public TextView tvAddcar;
        public TextView tvZzrz;



    }

    /**
     * Each callback receives the adapter position of the tapped row; the receiver maps it back to
     * the same list passed to the constructor.
     */
    public interface CarListListener {
        /***
         * 注释:   车辆预览
         *
         *
         */
        void preview(int position);
        /***
         * 注释:  上传图片
         *
         *
         */
        void upload(int position);
        /***
         * 注释:  车辆审核
         *
         *
         */
        void audit(int position);

    }

}
