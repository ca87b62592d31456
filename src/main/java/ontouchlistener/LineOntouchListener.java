/*
 * Extends BaseImageOntouchListener, returning roadline_addline_btn_h from downResource and
 * roadline_addline_btn from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 路线模块的添加图片按下抬起后的变换
 */

public class LineOntouchListener extends BaseImageOntouchListener {
    @Override
    protected int upResource() {
        return R.drawable.roadline_addline_btn;
    }

    @Override
    protected int downResource() {
        return R.drawable.roadline_addline_btn_h;
    }
}
