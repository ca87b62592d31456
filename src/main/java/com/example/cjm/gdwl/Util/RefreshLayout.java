/*
 * Adds load-more to SwipeRefreshLayout. On the first layout that finds a ListView inside, it
 * registers itself as that list's scroll listener, and when a scroll stops on the last row it
 * calls the load listener. The loading flag blocks further loads until the caller clears it with
 * setLoading(false).
 */
package com.example.cjm.gdwl.Util;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Pull to refresh, and load more when the list is scrolled to its last row. The list may sit in a
 * wrapper inside this layout.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    public interface OnLoadListener {
        void onLoad();
    }

    private ListView listView;
    private OnLoadListener onLoadListener;
    private boolean loading;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search runs on each layout until a list is found and then stops; registering
        // replaces any scroll listener the list had.
        if (listView == null) {
            listView = findList(this);
            if (listView != null) {
                listView.setOnScrollListener(this);
            }
        }
    }

    /**
     * Depth-first: returns the first ListView in child order, looking inside each group before
     * moving to its next sibling.
     */
    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Loads more when the user's scroll comes to rest on the last row.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For example, with 20 rows and row 19 the last one visible, a stop loads once; an ongoing
        // refresh or an unfinished earlier load skips it.
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1
                && !loading && !isRefreshing() && onLoadListener != null) {
            // Set before the callback, so another stop on the last row during the load cannot fire
            // again.
            loading = true;
            onLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
