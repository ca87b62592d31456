/*
 * Extends BaseOntouchListener, returning index_btn_login_bg_h from downResource and
 * index_btn_login_bg from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 点击登录按钮背景改变
 */

public class VistorRightOntouchListener extends BaseOntouchListener {
    @Override
    protected int downResource() {
        return R.drawable.index_btn_login_bg_h;
    }

    @Override
    protected int upResource() {
        return R.drawable.index_btn_login_bg;
    }
}
