/*
 * View holder set up from a root View that exposes its held object.
 */
package mvc;

import android.view.View;

public interface IEncoderView<T>
{
    void initView(View view);
    T getHoldView();
}
