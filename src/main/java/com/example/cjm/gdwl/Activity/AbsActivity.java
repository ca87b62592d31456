package com.example.cjm.gdwl.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;

import swipback.BaseActivity;

/**
 * Base of the screens with a title bar: onCreate sets the content view, finds the views, the title
 * bar, then fills the screen and binds its listeners, in that order.
 */
public abstract class AbsActivity extends BaseActivity {
    protected View contentView;
    protected TextView tvTitle;
    protected ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = initContentView();
        setContentView(contentView);
        initView();
        initTitle();
        initInfo();
        initBinding();
    }

    public abstract View initContentView();

    protected abstract void initView();

    protected abstract void initInfo();

    protected abstract void initBinding();

    private void initTitle() {
        backImage = (ImageView) contentView.findViewById(R.id.audit_back);
        tvTitle = (TextView) contentView.findViewById(R.id.audit_title);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    protected void tip(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }
}
