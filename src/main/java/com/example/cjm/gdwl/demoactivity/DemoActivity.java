/*
 * Shows a title-less screen whose frame_demo container holds an AppliyFragment, managed through
 * the platform android.app fragment manager rather than the support one.
 */
package com.example.cjm.gdwl.demoactivity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.appliyfragment.AppliyFragment;

public class DemoActivity extends FragmentActivity {
    private Fragment fragment;
    private FragmentManager fm;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        fm = getFragmentManager();
        setContentView(R.layout.actvity_demo);
        fragment = new AppliyFragment();
        // The fragment is added only on first creation. After recreation the manager restores the
        // earlier fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.frame_demo,fragment).commit();
        }
        super.onCreate(savedInstanceState);
    }
}
