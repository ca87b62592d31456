/*
 * Settings screen built on AbsActivity's hooks. initContentView supplies the inflated layout,
 * initView looks up the rows and labels in contentView, initInfo fills the title, current city and
 * app version, and initBinding wires the exit label and the feedback row. initView relies on
 * contentView already holding the view from initContentView.
 */
package com.example.cjm.gdwl.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.Version;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
import com.example.cjm.gdwl.userFactory.UserFactory;

public class SettingActivity extends AbsActivity {
    private RelativeLayout rel_psw, rel_response;
    private TextView tv_city, tv_vesion, tv_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initBinding() {
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored user data before closing, so later screens see the cleared
                // user.
                UserFactory.createUser(SettingActivity.this).clearAll();
                SettingActivity.this.finish();
            }
        });
        rel_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the question-and-feedback screen on top of settings.
                Intent intent = new Intent(SettingActivity.this, QuesResponseActivity.class);
                SettingActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void initInfo() {
        setTvTitle("设置");
        tv_city.setText(MapFactroy.creatImap(this).getCity());
        String ver =new Version(this).getInfo();
        // The version text is prefixed with "V", so "1.2" shows as "V1.2".
        tv_vesion.setText("V"+ver);
    }

    @Override
    protected void initView() {
        rel_psw = (RelativeLayout) contentView.findViewById(R.id.change_psw);
        rel_response = (RelativeLayout) contentView.findViewById(R.id.question_response);
        tv_city = (TextView) contentView.findViewById(R.id.now_city);
        tv_vesion = (TextView) contentView.findViewById(R.id.now_version);
        tv_exit = (TextView) contentView.findViewById(R.id.tv_exit);
    }

    @Override
    public View initContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_setting, null);
    }
}
