/*
 * Opens WebFragment through FragmentHostActivity, which adds it to its frame on first creation.
 */
package com.example.cjm.gdwl.Activity;

import android.app.Fragment;

import com.example.cjm.gdwl.webviewfragment.WebFragment;

public class WebActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        return new WebFragment();
    }
}
