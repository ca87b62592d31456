/*
 * Extends BaseOntouchListener, returning index_btn_addline_bg_h from downResource and
 * index_btn_addline_bg from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 点击按钮，右边车图片变换
 */

public class CarRightOntouchListener extends BaseOntouchListener {
    @Override
    protected int downResource() {
        return R.drawable.index_btn_addline_bg_h;
    }

    @Override
    protected int upResource() {
        return R.drawable.index_btn_addline_bg;
    }
}
