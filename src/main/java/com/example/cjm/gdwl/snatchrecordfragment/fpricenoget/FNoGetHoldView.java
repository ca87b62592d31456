/*
 * Keeps the seven child views of one list row so binding doesn't search the view tree again;
 * FNoGetAdapter stores one in each row's tag, and FNoGetBinder reads the views through the
 * getters.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricenoget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

public class FNoGetHoldView {

    private ImageView imagePrize;
    private TextView tvTitle;
    private TextView tvSerial;
    private TextView tvAll;
    private TextView tvSelf;
    private TextView tvDate;
    private TextView tvPhone;

    /**
     * These ids must exist in the row layout the adapter inflates; otherwise the lookup gives null
     * and setText fails during binding. Note the mapping: the serial goes in
     * item_snatch_left_content, the total count in item_snatch_should_people, the own count in
     * item_snatch_enter_people, and prizePhone in item_snatch_prize_number.
     */
    public FNoGetHoldView(View itemView) {
        imagePrize=(ImageView)(itemView.findViewById(R.id.item_snatch_left_fragment));
        tvTitle=(TextView)(itemView.findViewById(R.id.item_snatch_left_title));
        tvSerial=(TextView)(itemView.findViewById(R.id.item_snatch_left_content));
        tvAll=(TextView)(itemView.findViewById(R.id.item_snatch_should_people));
        tvSelf=(TextView)(itemView.findViewById(R.id.item_snatch_enter_people));
        tvDate=(TextView)(itemView.findViewById(R.id.item_snatch_prize_date));
        tvPhone=(TextView)(itemView.findViewById(R.id.item_snatch_prize_number));
    }

    public ImageView getImagePrize() {
        return imagePrize;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvSerial() {
        return tvSerial;
    }

    public TextView getTvAll() {
        return tvAll;
    }

    public TextView getTvSelf() {
        return tvSelf;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvPhone() {
        return tvPhone;
    }
}
