/*
 * Binds a list of SnatchEnity rows to item views, showing an image, title, serial, progress bar,
 * remaining and total counts, and a chosen count with its price. The minus and plus icons change
 * the chosen count on the entity itself, within the range 1 to the remaining count, so the value
 * survives view recycling. The sign button and the row container pass the entity to the
 * IAdapterCallBack, which also receives the out-of-range messages.
 */
package com.example.cjm.gdwl.snatchfragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.snatchfragment.SnatchEnity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SnatchAdapter extends BaseAdapter {
    /**
     * Caches a row's child views in the view's tag so that recycled rows skip the findViewById
     * lookups.
     */
    private class HoldView{
        public ImageView imgIcon;
        public TextView tvTitle;
        public TextView tvSerial;
        public SeekBar seekBar;
        public TextView tvResidue;
        public TextView tvShould;

        public ImageView imgReduce;
        public TextView tvCurrent;
        public ImageView imgPlus;

        public Button btSign;
        public RelativeLayout relSnatch;
    }
    /**
     * Held by reference, so count changes made by the click handlers are written into the caller's
     * list entries.
     */
    protected List<SnatchEnity> snatchEnityList;
    protected LayoutInflater inflater;
    protected IAdapterCallBack iAdapterCallBack;
    public SnatchAdapter(List<SnatchEnity> snatchEnityList, LayoutInflater inflater,IAdapterCallBack iAdapterCallBack) {
        this.snatchEnityList = snatchEnityList;
        this.inflater = inflater;
        this.iAdapterCallBack = iAdapterCallBack;
    }

    @Override
    public int getCount() {
        return snatchEnityList.size();
    }

    @Override
    public Object getItem(int position) {
        return snatchEnityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Marked final so the anonymous click listeners below can capture this row's entity.
        final SnatchEnity snatchEnity = snatchEnityList.get(position);
        // A new row is inflated and its holder attached only when the list offers no recycled
        // view.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_snatch,null);
            HoldView holdView = new HoldView();
            holdView.imgIcon = (ImageView) convertView.findViewById(R.id.item_snatch_left_icon);
            holdView.tvTitle = (TextView) convertView.findViewById(R.id.item_snatch_left_title);
            holdView.tvSerial = (TextView) convertView.findViewById(R.id.item_snatch_left_content);
            holdView.seekBar = (SeekBar) convertView.findViewById(R.id.item_snatch_seek_bar);
            holdView.tvResidue = (TextView) convertView.findViewById(R.id.item_snatch_residue);
            holdView.tvShould = (TextView) convertView.findViewById(R.id.item_snatch_should_people);
            holdView.imgReduce = (ImageView) convertView.findViewById(R.id.item_snatch_reduce);
            holdView.tvCurrent = (TextView) convertView.findViewById(R.id.item_snatch_number);
            holdView.imgPlus = (ImageView) convertView.findViewById(R.id.item_snatch_plus);
            holdView.btSign = (Button) convertView.findViewById(R.id.item_snatch_sign_people);

            holdView.relSnatch = (RelativeLayout) convertView.findViewById(R.id.rel_snatch);
            convertView.setTag(holdView);
        }
        // From here on, every value and listener is set again on each call, because a recycled
        // view still shows, and points to, the entity it displayed before.
        HoldView holdView = (HoldView) convertView.getTag();
        ImageLoader.getInstance().displayImage(snatchEnity.getSnatchUri(),holdView.imgIcon);
        holdView.tvTitle.setText(snatchEnity.getSnatchTitle());
        holdView.tvSerial.setText("期号"+snatchEnity.getSnatchSerial());
        // The bar spans the total count and is filled by the count already signed, e.g. max 100
        // with 70 signed shows it 70 percent full.
        holdView.seekBar.setMax(snatchEnity.getShouldNumber());
        holdView.seekBar.setProgress(snatchEnity.getSignNumber());
        holdView.tvResidue.setText(snatchEnity.getShouldResidue()+"人次");
        holdView.tvShould.setText(snatchEnity.getShouldNumber()+"人次");
        holdView.tvCurrent.setText(""+snatchEnity.getSignCommitNumber());
        // The label is unit price times chosen count, e.g. unit 10 and count 3 gives 30 before the
        // suffix.
        holdView.btSign.setText(snatchEnity.getSignUnitMonery()*snatchEnity.getSignCommitNumber()+"星辰币抢");


        holdView.imgReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int commitNumber = snatchEnity.getSignCommitNumber();
                // The count never drops below 1; at 1, a message is sent instead.
                if(commitNumber <=1){
                    iAdapterCallBack.showTip("已不能再减");
                } else{
                    commitNumber --;
                    snatchEnity.setSignCommitNumber(commitNumber);
                    holdView.tvCurrent.setText(""+ snatchEnity.getSignCommitNumber());
                    holdView.btSign.setText(snatchEnity.getSignUnitMonery()*snatchEnity.getSignCommitNumber()+"星辰币抢");
                }
            }
        });
        holdView.imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int commitNumber = snatchEnity.getSignCommitNumber();
                int shouldResidue = snatchEnity.getShouldResidue();
                // Increments first, then checks: with 3 remaining and a count of 3, the new value
                // 4 exceeds 3, so the message is shown and the entity keeps 3.
                if(++commitNumber > shouldResidue){
                    iAdapterCallBack.showTip("已超出需求范围");
                } else{
                    snatchEnity.setSignCommitNumber(commitNumber);
                    holdView.tvCurrent.setText(""+ snatchEnity.getSignCommitNumber());
                    holdView.btSign.setText(snatchEnity.getSignUnitMonery()*snatchEnity.getSignCommitNumber()+"星辰币抢");
                }
            }
        });
        holdView.btSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entity, carrying its current chosen count, to the callback.
                iAdapterCallBack.buyGoods(snatchEnity);
            }
        });
        holdView.relSnatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row container hands the entity to the callback's navigation method.
                iAdapterCallBack.toOtherAct(snatchEnity);
            }
        });
        return convertView;
    }
}
