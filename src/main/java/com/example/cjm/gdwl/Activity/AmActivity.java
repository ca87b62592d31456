/*
 * Opens AmFragment through FragmentHostActivity, which adds it to its frame on first creation.
 */
package com.example.cjm.gdwl.Activity;

import android.app.Fragment;

import com.example.cjm.gdwl.amfragment.AmFragment;

public class AmActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        return new AmFragment();
    }
}
