package com.example.cjm.gdwl.snatchrecordfragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import piclist.PicPageAdapter;

/**
 * The three record pages, in the order pending, won, not won, with their titles.
 */
public class PricePageAdapter extends PicPageAdapter {
    private static final String[] TITLES = {"待揭晓", "已中奖", "未中奖"};

    public PricePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
