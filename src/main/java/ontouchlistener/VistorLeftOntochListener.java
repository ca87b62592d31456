/*
 * Extends BaseOntouchListener, returning index_btn_register_bg_h from downResource and
 * index_btn_register_bg from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 点击注册按钮背景改变
 */

public class VistorLeftOntochListener extends BaseOntouchListener {
    @Override
    protected int downResource() {
        return R.drawable.index_btn_register_bg_h;
    }

    @Override
    protected int upResource() {
        return R.drawable.index_btn_register_bg;
    }
}
