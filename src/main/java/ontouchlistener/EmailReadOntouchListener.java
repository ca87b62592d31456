/*
 * Extends BaseImageOntouchListener, returning mipmap home_email_icon_hh from downResource and
 * home_email_icon from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 按下已读邮件图片改变
 */

public class EmailReadOntouchListener extends BaseImageOntouchListener {
    @Override
    protected int upResource() {
        return R.mipmap.home_email_icon;
    }

    @Override
    protected int downResource() {
        return R.mipmap.home_email_icon_hh;
    }
}
