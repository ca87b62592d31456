/*
 * Extends BaseOntouchListener but returns color resources, not drawables: nnzc_liner_touch from
 * downResource and nnzc_white from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 线性布局背景颜色 点击，抬起变色
 */

public class LinerOntouchListener extends BaseOntouchListener {
    @Override
    protected int downResource() {
        return R.color.nnzc_liner_touch;
    }

    @Override
    protected int upResource() {
        return R.color.nnzc_white;
    }
}
