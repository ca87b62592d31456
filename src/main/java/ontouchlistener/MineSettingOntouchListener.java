/*
 * Extends BaseImageOntouchListener, returning mipmap mine_setting_h from downResource and
 * mine_setting from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 按下我的界面，设置图片变换
 */

public class MineSettingOntouchListener extends BaseImageOntouchListener {
    @Override
    protected int upResource() {
        return R.mipmap.mine_setting;
    }

    @Override
    protected int downResource() {
        return R.mipmap.mine_setting_h;
    }
}
