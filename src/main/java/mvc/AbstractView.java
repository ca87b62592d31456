/*
 * initView lets xUtils ViewUtils inject this object's fields from rootView, and getHoldView
 * returns the holder itself.
 */
package mvc;

import android.view.View;

import com.lidroid.xutils.ViewUtils;

public class AbstractView implements IEncoderView
{
    @Override
    public void initView(View rootView)
    {
        ViewUtils.inject(this, rootView);

    }

    @Override
    public Object getHoldView()
    {
        return this;
    }
}
