/*
 * Extends BaseOntouchListener, returning index_btn_sruck_bg_h from downResource and
 * index_btn_sruck_bg from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 点击按钮，左边车图片变换
 */

public class CarLeftOntouchListener extends BaseOntouchListener {
    @Override
    protected int downResource() {
        return R.drawable.index_btn_sruck_bg_h;
    }

    @Override
    protected int upResource() {
        return R.drawable.index_btn_sruck_bg;
    }
}
