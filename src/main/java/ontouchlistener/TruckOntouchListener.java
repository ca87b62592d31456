/*
 * Extends BaseImageOntouchListener, returning truckmanage_add_btn_h from downResource and
 * truckmanage_add_btn from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 按下车辆添加图片变换
 */

public class TruckOntouchListener extends BaseImageOntouchListener {
    @Override
    protected int upResource() {
        return R.drawable.truckmanage_add_btn;
    }

    @Override
    protected int downResource() {
        return R.drawable.truckmanage_add_btn_h;
    }
}
