/*
 * Extends BaseImageOntouchListener, returning signin_btn_h from downResource and signin_btn from
 * upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 点击签到图片背景改变
 */

public class SignOntouchListener extends BaseImageOntouchListener {
    @Override
    protected int upResource() {
        return R.drawable.signin_btn;
    }

    @Override
    protected int downResource() {
        return R.drawable.signin_btn_h;
    }
}
