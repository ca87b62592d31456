/*
 * Static helpers that attach an empty-state view to a ListView. Each helper sizes the view to fill
 * its parent, hides it, adds it to the list's parent and registers it with setEmptyView, so the
 * list shows it while the adapter is empty. The RefreshLayout variants also install a touch
 * listener that enables pull-to-refresh only while the list sits at its top, then delegate to the
 * plain variants.
 */
package com.example.cjm.gdwl.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.RefreshLayout;

public class ListEmptyView {


    public ListEmptyView() {
    }

    /**
     * 增加一个空的界面，操作完成回调后调用
     */
    public static void addEmptyView(ListView listView, View emptyView){
        // The list must already have a ViewGroup parent; each call adds another child there, so
        // calling twice leaves two empty views.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view starts hidden, and from then on the ListView sets its visibility according to
        // whether the adapter is empty.
        emptyView.setVisibility(View.GONE);
        ((ViewGroup)listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);

    }

    /**
     * 增加一个空的界面，操作完成回调后调用,并显示文字
     */
    public static void addEmptyView(ListView listView, View emptyView,String text){
        emptyView.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // emptyView must contain a TextView with the id empty_tv to receive the text.
        emptyView.setVisibility(View.GONE);
        ((TextView )emptyView.findViewById(R.id.empty_tv)).setText(text);
        ((ViewGroup)listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);

    }

    /**
     * 增加一个空的界面，操作完成回调后调用,使用下拉刷新
     */
    public static void addEmptyView(final RefreshLayout refreshLayout, final ListView listView, View emptyView){
        // Returns false so the list still handles the touch and scrolls normally; only the refresh
        // layout's enabled flag changes.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The list counts as at its top when position 0 is first and its top edge is
                    // at or below the top padding; getChildAt(0) needs at least one visible child.
                    if (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getListPaddingTop()) {
                        refreshLayout.setEnabled(true);
                        Log.d("TAG", "reach top!!!");
                    } else {
                        refreshLayout.setEnabled(false);
                    }
                }
                return false;
            }
        });

        addEmptyView(listView,emptyView);

    }

    /**
     * 增加一个空的界面，操作完成回调后调用,使用下拉刷新
     */
    public static void addEmptyView(final RefreshLayout refreshLayout,final ListView listView, View emptyView,String text){
        // Uses the same touch logic as the three-argument variant.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getListPaddingTop()) {
                        refreshLayout.setEnabled(true);
                        Log.d("TAG", "reach top!!!");
                    } else {
                        refreshLayout.setEnabled(false);
                    }
                }
                return false;
            }
        });

        // Delegates to the text variant after installing the listener, which replaces any earlier
        // touch listener on the list.
        addEmptyView(listView,emptyView,text);

    }
}
