/*
 * Shows the result of a vehicle audit, passed in as the "AUDIT_RESULT" string extra. For any value
 * other than "FAIL", the views keep what the layout gives them. Only "FAIL" swaps in the failure
 * image, a gray title and a prompt to publish the vehicle information again. The back image closes
 * the screen with the custom animation.
 */
package com.example.cjm.gdwl.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import swipback.BaseActivity;

public class AuditResultActivity extends BaseActivity {

    private TextView audit_title;

    private TextView audit_content;

    private ImageView audit_image;

    private ImageView back_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audit_layout);
        InitView();
        InitListener();
    }

    private void InitView() {

        audit_title=(TextView)findViewById(R.id.audit_title);
        audit_content=(TextView)findViewById(R.id.audit_content);
        audit_image=(ImageView)findViewById(R.id.audit_image);
        back_btn=(ImageView)findViewById(R.id.audit_back);

        String result=(String)getIntent().getSerializableExtra("AUDIT_RESULT");
        Log.e("RESULT",result);
        // The constant comes first, so this check is safe against a null result; the match is
        // case-sensitive.
        if ("FAIL".equals(result)){
            audit_image.setImageResource(R.drawable.audit_fail);
            audit_title.setText("审核失败！");
            audit_title.setTextColor(getResources().getColor(R.color.text_gray));
            audit_content.setText("请重新发布车辆信息");
        }
    }

    private void InitListener() {
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Applies the same custom animation to every exit from this screen.
        super.finish();
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
