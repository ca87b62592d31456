/*
 * Shows three record lists as swipeable pages under a title indicator. onCreate gets the support
 * fragment manager, inflates the layout, wires the back button, and then builds the pager.
 * initViewPager puts FWait, FGet and FNoGet into a list and hands it with the manager to
 * PricePageAdapter. It then binds the TitlePageIndicator to the pager so the titles track the
 * current page.
 */
package com.example.cjm.gdwl.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.snatchrecordfragment.PricePageAdapter;
import com.example.cjm.gdwl.snatchrecordfragment.fpriceget.FGet;
import com.example.cjm.gdwl.snatchrecordfragment.fpricenoget.FNoGet;
import com.example.cjm.gdwl.snatchrecordfragment.fpricewait.FWait;

import java.util.ArrayList;
import java.util.List;

import swipback.BaseActivity;

import viewpagerindicator.TitlePageIndicator;

public class SnatchRecordActivity extends BaseActivity {

    private FragmentManager fm;
    private View convertView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before initViewPager, which needs it to build the adapter.
        fm = getSupportFragmentManager();
        convertView = LayoutInflater.from(this).inflate(R.layout.activity_snatch_record, null);
        setContentView(convertView);
        initEvent();
        initViewPager();
    }

    private void initEvent() {
        ImageView auditBack = (ImageView) convertView.findViewById(R.id.audit_back);
        auditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViewPager() {
        ViewPager myPager = (ViewPager) convertView.findViewById(R.id.snatch_record_pager);
        List<Fragment> fragList = new ArrayList<>();
        Fragment fGet = new FGet();
        Fragment fNoGet = new FNoGet();
        Fragment fWait = new FWait();
        // The order of these adds sets the page order, so FWait is page 0, and the indicator below
        // opens on it.
        fragList.add(fWait);
        fragList.add(fGet);
        fragList.add(fNoGet);
        PricePageAdapter priceAdpater = new PricePageAdapter(fm, fragList);
        myPager.setAdapter(priceAdpater);
        TitlePageIndicator viewpagerIndiactor = (TitlePageIndicator) convertView.findViewById(R.id.viewpager_tab);
        // Binds the indicator and selects page 0.
        viewpagerIndiactor.setViewPager(myPager, 0);
    }
}
