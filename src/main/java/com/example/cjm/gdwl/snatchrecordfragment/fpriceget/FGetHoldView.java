/*
 * Holds the views of one prize row so the adapter looks them up only once per inflated row. The
 * constructor finds the prize image, state badge, title, serial, total and own counts, date, phone
 * and prize-button text views by id in the given row view. FGetBinder reads them back through the
 * getters.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpriceget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

public class FGetHoldView {
    private ImageView imagePrize;
    private ImageView imageState;
    private TextView tvTitle;
    private TextView tvSerial;
    private TextView tvAll;
    private TextView tvSelf;
    private TextView tvDate;
    private TextView tvPhone;
    private TextView tvPrize;

    /**
     * The row must come from item_prize_get, whose ids these are; findViewById returns null for an
     * id that is not in the given view, and that null would only surface when FGetBinder uses it.
     */
    public FGetHoldView(View itemView) {
        imagePrize = (ImageView) itemView.findViewById(R.id.item_snatch_left_icon);
        imageState = (ImageView) itemView.findViewById(R.id.item_snatch_top_icon);
        tvTitle = (TextView) itemView.findViewById(R.id.item_snatch_left_title);
        // tvSerial receives the serial line from FGetBinder, while tvAll and tvSelf show the total
        // and own participation counts.
        tvSerial = (TextView) itemView.findViewById(R.id.item_snatch_left_content);
        tvAll = (TextView) itemView.findViewById(R.id.item_snatch_should_people);
        tvSelf = (TextView) itemView.findViewById(R.id.item_snatch_enter_people);
        tvDate = (TextView) itemView.findViewById(R.id.item_snatch_prize_date);
        tvPhone = (TextView) itemView.findViewById(R.id.item_snatch_prize_phone);


        // tvPrize is the only view given a click listener; it has a getter but no setter.
        tvPrize = (TextView) itemView.findViewById(R.id.tv_prize);
    }

    public ImageView getImageState() {
        return imageState;
    }

    public void setImageState(ImageView imageState) {
        this.imageState = imageState;
    }

    public TextView getTvPrize() {
        return tvPrize;
    }

    public ImageView getImagePrize() {
        return imagePrize;
    }

    public void setImagePrize(ImageView imagePrize) {
        this.imagePrize = imagePrize;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvSerial() {
        return tvSerial;
    }

    public void setTvSerial(TextView tvSerial) {
        this.tvSerial = tvSerial;
    }

    public TextView getTvAll() {
        return tvAll;
    }

    public void setTvAll(TextView tvAll) {
        this.tvAll = tvAll;
    }

    public TextView getTvSelf() {
        return tvSelf;
    }

    public void setTvSelf(TextView tvSelf) {
        this.tvSelf = tvSelf;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public void setTvDate(TextView tvDate) {
        this.tvDate = tvDate;
    }

    public TextView getTvPhone() {
        return tvPhone;
    }

    public void setTvPhone(TextView tvPhone) {
        this.tvPhone = tvPhone;
    }
}
