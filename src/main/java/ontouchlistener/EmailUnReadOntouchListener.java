/*
 * Extends BaseImageOntouchListener, returning mipmap home_email_icon_h_h from downResource and
 * home_email_icon_h from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 按下未读邮件图片改变
 */

public class EmailUnReadOntouchListener extends BaseImageOntouchListener {
    @Override
    protected int upResource() {
        return R.mipmap.home_email_icon_h;
    }

    @Override
    protected int downResource() {
        return R.mipmap.home_email_icon_h_h;
    }
}
