/*
 * Extends BaseImageOntouchListener, returning index_search_h from downResource and index_search
 * from upResource.
 */
package ontouchlistener;

import com.example.cjm.gdwl.R;

/**
 * 搜索图标点击改变
 */

public class SearchOnTochListener extends BaseImageOntouchListener {
    @Override
    protected int upResource() {
        return R.drawable.index_search;
    }

    @Override
    protected int downResource() {
        return R.drawable.index_search_h;
    }
}
