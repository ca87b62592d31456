/*
 * Shows one prize fragment picked from the "type" extra, which must be present: INTIME gives
 * APPMoneyFragment, CARD gives GameFragment, POST gives AdressFragment, and any other value keeps
 * the PrizeAdrFragment default.
 */
package com.example.cjm.gdwl.Activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.prizeadrfragment.PrizeAdrFragment;
import com.example.cjm.gdwl.prizeadrfragment.prizeadrpackage.APPMoneyFragment;
import com.example.cjm.gdwl.prizeadrfragment.prizeadrpackage.AdressFragment;
import com.example.cjm.gdwl.prizeadrfragment.prizeadrpackage.GameFragment;

import swipback.BaseActivity;

public class PrizeAdressActivity extends BaseActivity {

    static String INTIME = "INTIME";
    static String CARD = "CARD";
    static String POST = "POST";
    private FragmentManager fm;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String prizeType=getIntent().getStringExtra("type");
        fm = getFragmentManager();
        setContentView(R.layout.actvity_demo);
        fragment = new PrizeAdrFragment();
        if (prizeType.equals(INTIME)) {
            fragment = new APPMoneyFragment();
        } else if (prizeType.equals(CARD)) {
            fragment = new GameFragment();
        } else if (prizeType.equals(POST)) {
            fragment = new AdressFragment();
        }
        // The fragment is added only on first creation; after a recreation the FragmentManager
        // restores it, so adding it again would stack a second copy in frame_demo.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.frame_demo, fragment).commit();
        }
    }



}
