/*
 * Hosts two search fragments in one container and switches between them with a tab-like toggle.
 * onCreate either recovers both fragments by tag or adds them fresh with the bill fragment hidden,
 * so the car fragment shows first. Each tap on linerCheck calls beginChange, which hides both
 * fragments, shows the other one, recolours the two labels and flips billShown. The toggle stays
 * in step only while billShown matches the visible fragment.
 */
package com.example.cjm.gdwl.Activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjm.gdwl.Activity.searchfragment.SearchCarFragment;
import com.example.cjm.gdwl.Activity.searchfragment.SearchWishBillFragment;
import com.example.cjm.gdwl.R;

import swipback.BaseActivity;

public class SearchCarActivity extends BaseActivity {
    private ImageView auditBack;
    private View convertView;
    private Fragment billFragment;
    private Fragment carFragment;
    private FragmentManager fm;
    private TextView tvCar,tvCargo;
    /**
     * True while the bill fragment is the visible one.
     */
    Boolean billShown;
    private LinearLayout linerCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        convertView = LayoutInflater.from(this).inflate(R.layout.search_car_layout_2,null);
        setContentView(convertView);
        initView();
        fm = getFragmentManager();
        // A recreated screen gets its two fragments back from the manager.
        billFragment = fm.findFragmentByTag("bill");
        carFragment = fm.findFragmentByTag("car");
        billShown = false;
        // Only the bill fragment is checked because the two are always added in the same
        // transaction, so either both exist or neither does.
        if (billFragment == null) {
            billFragment = new SearchWishBillFragment();
            carFragment = new SearchCarFragment();
            // The tags given here are the ones onCreate looks up on recreation.
            fm.beginTransaction().add(R.id.fragment_search,billFragment,"bill").add(R.id.fragment_search,carFragment,"car")
                    .hide(billFragment).commit();
        }
    }

    private void initView() {
        auditBack = (ImageView) findViewById(R.id.search_car_back);
        auditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        linerCheck = (LinearLayout) findViewById(R.id.liner_check);
        linerCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                beginChange();
            }
        });

        tvCar = (TextView) findViewById(R.id.tv_car);
        tvCargo = (TextView) findViewById(R.id.tv_cargo);
    }

    /**
     * With billShown false, a tap shows the bill fragment, turns the car label white and the cargo
     * label red, and sets billShown to true; the next tap reverses all of this.
     */
    private void beginChange() {
        hideAll();
        if(billShown){
            linerCheck.setBackgroundResource(R.drawable.search_tab_bg1);
            tvCar.setTextColor(context.getResources().getColor(R.color.nnzc_red));
            tvCargo.setTextColor(context.getResources().getColor(R.color.nnzc_white));
            fm.beginTransaction().show(carFragment).commit();
        }else{
            linerCheck.setBackgroundResource(R.drawable.search_tab_bg2);
            tvCar.setTextColor(context.getResources().getColor(R.color.nnzc_white));
            tvCargo.setTextColor(context.getResources().getColor(R.color.nnzc_red));
            fm.beginTransaction().show(billFragment).commit();
        }
        billShown = !billShown;

    }

    /**
     * Runs as its own commit before beginChange commits the show, so both fragments are hidden
     * before one is shown again.
     */
    void hideAll(){
        fm.beginTransaction().hide(billFragment).hide(carFragment).commit();
    }
}
