/*
 * Extends BaseOntouchListener, returning index_btn_search_bg_h from downResource and
 * index_btn_search_bg from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 按下松开按下货物图片左边改变
 */

public class CargoLeftOntouchListener extends BaseOntouchListener {
    @Override
    protected int downResource() {
        return R.drawable.index_btn_search_bg_h;
    }

    @Override
    protected int upResource() {
        return R.drawable.index_btn_search_bg;
    }
}
