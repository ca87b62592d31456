/*
 * Extends BaseImageOntouchListener, returning details_telephone_h from downResource and
 * details_telephone from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 点击电话图片变换
 */

public class TelOntouchListener extends BaseImageOntouchListener {
    @Override
    protected int downResource() {
        return R.drawable.details_telephone_h;
    }

    @Override
    protected int upResource() {
        return R.drawable.details_telephone;
    }
}
