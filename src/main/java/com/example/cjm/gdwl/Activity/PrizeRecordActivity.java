/*
 * Opens PrizeRecordFragment through FragmentHostActivity, which adds it to its frame on first
 * creation.
 */
package com.example.cjm.gdwl.Activity;

import android.app.Fragment;

import com.example.cjm.gdwl.prizerecordfragment.PrizeRecordFragment;

public class PrizeRecordActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        return new PrizeRecordFragment();
    }
}
