/*
 * Pages a ViewPager through a list of already built fragments that the caller keeps; getItem
 * returns the list's fragment at that position and the count is the list's current size.
 */
package piclist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment.
 */
public class PicPageAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public PicPageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
