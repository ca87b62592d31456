/*
 * Opens MoneyTaskFragment through FragmentHostActivity, which adds it to its frame on first
 * creation.
 */
package com.example.cjm.gdwl.Activity;

import android.app.Fragment;

import com.example.cjm.gdwl.moneytaskfragment.MoneyTaskFragment;

public class MoneyTaskActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        return new MoneyTaskFragment();
    }
}
