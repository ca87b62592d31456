/*
 * Feeds a ViewPager with image pages: the adapter passes each url to a new fragment through its
 * arguments Bundle, and the fragment loads that url into a center-cropped ImageView through the
 * Universal Image Loader singleton. The page count follows the list's size at the time of the
 * call.
 */
package com.example.cjm.gdwl.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One banner page per picture url.
 */
public class GuidePagerAdapter extends FragmentStatePagerAdapter {
    private List<String> urls;

    public GuidePagerAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        // The url goes in the arguments rather than a field so that a fragment the FragmentManager
        // recreates after state restore still gets the same url.
        Bundle args = new Bundle();
        args.putString("url", urls.get(position));
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(getArguments().getString("url"), imageView);
            return imageView;
        }
    }
}
