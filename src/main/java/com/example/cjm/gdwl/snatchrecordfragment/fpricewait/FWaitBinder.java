/*
 * Copies one FWaitModel's values into the views of one FWaitHoldView; FWaitAdapter creates one per
 * getView call and calls binder right away.
 */
package com.example.cjm.gdwl.snatchrecordfragment.fpricewait;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 做什么:为了给item中的数据进行绑定
 */
public class FWaitBinder {

    //一个用于获取控件，一个用于获取数据
    private FWaitHoldView fWaitHoldView;
    private FWaitModel fWaitModel;

    public FWaitBinder(FWaitHoldView fWaitHoldView, FWaitModel fWaitModel) {
        this.fWaitHoldView = fWaitHoldView;
        this.fWaitModel = fWaitModel;
    }

    /**
     * The image path is appended to a fixed site prefix, so prizeUrl has to be a relative path.
     * The bar's max is the total and its progress is the joined count: a total of 100 with
     * curTimes 40 gives a bar 40% full and remaining text "60人次".
     */
    public void binder() {
        //给管家中的控件添加数据
        //给图片进行赋值
        ImageLoader.getInstance().displayImage("http://www.prizes.example/" + fWaitModel.getPrizeUrl(), fWaitHoldView.getImagePhoto());
        //给seek设置最多
        fWaitHoldView.getSeekBar().setMax(fWaitModel.getPrizeAllMan());
        //给sieek设置进度
        fWaitHoldView.getSeekBar().setProgress(fWaitModel.getPrizeSignMan());
        //给应该参加人次赋值
        fWaitHoldView.getTvAll().setText(fWaitModel.getPrizeAllMan() + "人次");
        //标题
        fWaitHoldView.getTvTitle().setText(fWaitModel.getPrizeName());
        //期号
        fWaitHoldView.getTvSerial().setText("期号" + fWaitModel.getPrizeSerial());
        //剩余人次
        fWaitHoldView.getTvRemain().setText(fWaitModel.getPrizeRemainMan() + "人次");
        //自己参加人次
        fWaitHoldView.getTvSelf().setText(fWaitModel.getPrizeSelfMan() + "人次");

    }
}
