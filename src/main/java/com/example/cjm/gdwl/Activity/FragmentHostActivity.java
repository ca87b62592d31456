/*
 * Subclasses name one fragment in createFragment, and onCreate shows a window without a title and
 * adds that fragment to the frame.
 */
package com.example.cjm.gdwl.Activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Window;

import com.example.cjm.gdwl.R;

import swipback.BaseActivity;

/**
 * Hosts one fragment in actvity_demo's frame_demo; the fragment reads the extras from the intent.
 */
public abstract class FragmentHostActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_demo);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.frame_demo, createFragment()).commit();
        }
    }

    protected abstract Fragment createFragment();
}
