/*
 * Extends BaseImageOntouchListener, returning index_menu_h from downResource and index_menu from
 * upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 点击菜单图片改变
 */

public class MenuOntouchListener extends BaseImageOntouchListener {
    @Override
    protected int upResource() {
        return R.drawable.index_menu;
    }

    @Override
    protected int downResource() {
        return R.drawable.index_menu_h;
    }
}
