/*
 * Looks up the views of one item_prize_wait row once, so a recycled row can be refilled without
 * repeated findViewById calls. FWaitAdapter stores the holder in the row's tag, and FWaitBinder
 * reads the views through its getters.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricewait;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

public class FWaitHoldView {

    private ImageView imagePhoto;
    private TextView tvTitle;
    private TextView tvSerial;
    private TextView tvAll;
    private SeekBar seekBar;
    private TextView tvRemain;
    private TextView tvSelf;

    /**
     * Field-to-id pairs to keep in step with the layout: tvSerial is item_snatch_left_content,
     * tvAll is item_snatch_should_people, tvSelf is item_snatch_enter_people and tvRemain is
     * item_snatch_residue; an id that is absent from the row leaves that field null.
     */
    public FWaitHoldView(View view) {
        imagePhoto = (ImageView) view.findViewById(R.id.item_snatch_left_icon);
        tvTitle = (TextView) view.findViewById(R.id.item_snatch_left_title);
        tvSerial = (TextView) view.findViewById(R.id.item_snatch_left_content);
        seekBar = (SeekBar) view.findViewById(R.id.item_snatch_seek_bar);
        tvRemain = (TextView) view.findViewById(R.id.item_snatch_residue);
        tvAll = (TextView) view.findViewById(R.id.item_snatch_should_people);
        tvSelf = (TextView) view.findViewById(R.id.item_snatch_enter_people);
    }

    public ImageView getImagePhoto() {
        return imagePhoto;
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

    public TextView getTvRemain() {
        return tvRemain;
    }

    public TextView getTvSelf() {
        return tvSelf;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }
}
