/*
 * Extends BaseImageOntouchListener, returning wishlist_add_h from downResource and wishlist_add
 * from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 心愿添加点击变换
 */

public class WishListAddOnTouchListener extends BaseImageOntouchListener {
    @Override
    protected int upResource() {
        return R.drawable.wishlist_add;
    }

    @Override
    protected int downResource() {
        return R.drawable.wishlist_add_h;
    }
}
