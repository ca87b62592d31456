/*
 * Supplies the View that DorsaNo places inside its popup.
 */
package dorsano;

import android.view.View;

public interface IPView
{
    View getPoupView();
}
