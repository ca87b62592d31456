/*
 * Extends BaseOntouchListener, returning index_btn_owner_bg_h from downResource and
 * index_btn_owner_bg from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 按下货物右边图片改变
 */

public class CargoRightOntouchListener extends BaseOntouchListener {
    @Override
    protected int downResource() {
        return R.drawable.index_btn_owner_bg_h;
    }

    @Override
    protected int upResource() {
        return R.drawable.index_btn_owner_bg;
    }
}
