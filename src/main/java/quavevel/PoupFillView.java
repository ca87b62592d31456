/*
 * A full-screen popup that hosts an IFillView's view and acts as its IBroadcast, so the content
 * can close it. setTag is left to subclasses. initPoupView must run before the popup is shown.
 * Showing it dims the host activity window, and dismissing it restores the window.
 */
package quavevel;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.cjm.gdwl.R;

import quavevel.fillview.IFillView;

/**
 * Function:弹出框
 */
public abstract class PoupFillView extends PopupWindow implements IBroadcast {
    private int height;
    private int width;
    private IFillView iFillView;
    private Activity act;

    public PoupFillView(Activity act, IFillView iFillView){
        super(act);
        this.act = act;
        this.iFillView = iFillView;
        // Screen size is read once here, so the popup keeps the size it had at construction.
        height = act.getWindowManager().getDefaultDisplay().getHeight();
        width = act.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 初始化根据自己的填充值来
     */
    public void initPoupView() {
        setContentView(iFillView.getView());
        // Without this call, the content's click handlers have no broadcast to call close or
        // setTag on.
        iFillView.setBroadCast(this);
        setFocusable(true);
        setTouchable(true);
        //全屏显示
        setHeight(height);
        setWidth(width);
        //加入动画
        setAnimationStyle(R.style.PopumAnimation);
        setBackgroundDrawable(null);
    }

    @Override
    public void close() {
        dismiss();
    }


    /**
     * 窗口属性,用于背景透明度
     */
    WindowManager.LayoutParams lp;
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        //背景变暗
        lp  = act.getWindow().getAttributes();
        lp.alpha = 0.3f;
        act.getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Uses the lp set in showAtLocation, so dismiss expects the popup to have been shown
        // through that override first.
        lp.alpha = 1f;
        act.getWindow().setAttributes(lp);
        super.dismiss();
    }
}
