/*
 * Shows a full-screen PopupWindow whose content comes from an IPView, dimming the host activity
 * window while it is open. The constructor builds the popup at once but hands the showing to a
 * DeleyOper started with 500. showPoupWindow lowers the window alpha to 0.3 and centers the popup
 * on rootView. poupClose, the IPoupClose method, restores full alpha and dismisses the popup.
 */
package dorsano;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.tool.DeleyOper;

import dorsano.poupview.IPoupClose;

public class DorsaNo implements IPoupClose
{
    Activity act;
    IPView ipView;
    View rootView;
    PopupWindow popupWindow;
    WindowManager.LayoutParams lp;

    /**
     * Returns the instance as IPoupClose, the type that PView.setIPoupClose accepts, so the caller
     * can let the content close its own popup.
     */
    public static IPoupClose showDialog(Activity act, View rootView, IPView ipView)
    {
        return new DorsaNo(act, rootView, ipView);
    }

    public DorsaNo(Activity act, View rootView, IPView ipView)
    {
        this.act = act;
        this.ipView = ipView;
        this.rootView = rootView;
        initPoupWindow();
        new DeleyOper()
        {

            @Override
            public void asynExcute()
            {
                showPoupWindow();
            }
        }.start(500);
    }

    private void showPoupWindow()
    {
        lp = act.getWindow().getAttributes();
        lp.alpha = 0.3f;
        act.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    private void initPoupWindow()
    {
        popupWindow = new PopupWindow(act);
        int aheight = act.getWindowManager().getDefaultDisplay().getHeight();
        int awidth = act.getWindowManager().getDefaultDisplay().getWidth();
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setHeight(aheight);
        popupWindow.setWidth(awidth);
        popupWindow.setAnimationStyle(R.style.PopumAnimation);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setContentView(ipView.getPoupView());
    }

    @Override
    public void poupClose()
    {
        // lp is only assigned in showPoupWindow, so closing depends on the popup having been shown
        // first.
        lp.alpha = 1f;
        act.getWindow().setAttributes(lp);
        popupWindow.dismiss();
    }
}
