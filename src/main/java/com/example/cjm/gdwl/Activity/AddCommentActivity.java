/*
 * Lets a user post a text comment about a car and its owner, whose IDs arrive as intent extras.
 * onCreate binds the views, then wires the back and submit buttons. Submitting checks the text,
 * shows a blocking progress dialog and posts a Volley form request on the app-wide queue. Its
 * callbacks report the outcome, dismiss the dialog, and then either close the screen or put the
 * typed text back.
 */
package com.example.cjm.gdwl.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cjm.gdwl.Application.Before;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.GsonUtil;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.model.registerModel;
import com.example.cjm.gdwl.userFactory.UserFactory;

import java.util.HashMap;
import java.util.Map;

import swipback.BaseActivity;

public class AddCommentActivity extends BaseActivity {

    private Button sumbit_btn;

    private ImageView back;

    private EditText editText;

    private ProgressDialog dialog;

    /**
     * A single Toast reused by tips, so a new message replaces the one showing instead of queuing
     * behind it.
     */
    private Toast toast;

    /**
     * ID of the car being commented on, read from the "ADDCOMMENT_CAR" extra and sent as
     * details.carId.
     */
    private String carId;

    /**
     * Sent as details.ownerUserId; the commenter's own ID comes from UserFactory instead.
     */
    private String userId;// 评论车主的ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_comment_layout);
        InitView();
        InitListener();
    }

    private void InitView() {

        // Both extras are cast straight to String, so a missing extra gives null, which is then
        // put into the request map as is.
        carId = (String) getIntent().getSerializableExtra("ADDCOMMENT_CAR");
        userId = (String) getIntent().getSerializableExtra("ADDCOMMENT_USER");

        // Created once with empty text; tips sets the text each time it is shown.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        dialog=new ProgressDialog(this);
        dialog.setMessage("请稍后");
        // Not cancelable, so the user cannot close it; only the response or error callback
        // dismisses it.
        dialog.setCancelable(false);

        sumbit_btn = (Button) findViewById(R.id.add_comment_sumbit);

        editText = (EditText) findViewById(R.id.add_comment_edit);

        back=(ImageView)findViewById(R.id.add_comment_back);


    }

    private void InitListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sumbit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addComment();
            }
        });

    }

    private void addComment() {

        // Captured as final so both callbacks and getParams see the text as typed, even though the
        // field is cleared below.
        final String comment = editText.getText().toString();
        // Rejects only null or zero-length text; a comment of only spaces is still sent.
        if (TextUtils.isEmpty(comment)) {
            tips("请先输入评论");
        } else {
            // The field is emptied while the request is in flight and refilled from comment on any
            // failure, so a failed post loses nothing.
            editText.setText("");
            dialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://www.server.example/androidaddcomment.action?", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    Log.e("ADDCOMMENT", s);
                    registerModel model= GsonUtil.getRegisterModel(s);
                    // Success only when the parsed model's code equals NormalImp.SUCCESS_CODE; any
                    // other code takes the failure branch.
                    if (model.getNormal()==NormalImp.SUCCESS_CODE){
                        tips("添加评论成功");
                        // finish runs before the dismiss below, but the dialog is still dismissed
                        // in this same callback.
                        finish();
                    }else {
                        tips("添加评论失败");
                        editText.setText(comment);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    tips("添加评论失败");
                    editText.setText(comment);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> maps = new HashMap<String, String>();
                    maps.put("userId",""+ UserFactory.createUser(AddCommentActivity.this).getUserId());
                    // key is the MD5 digest of a fixed prefix followed by the logged-in user's ID,
                    // e.g. the prefix plus "42" for user 42, sent alongside userId.
                    maps.put("key", Md5Util.MD5("SALT_PLACEHOLDER"+UserFactory.createUser(AddCommentActivity.this).getUserId()));
                    maps.put("details.carId", carId);
                    maps.put("details.content", comment);
                    maps.put("details.ownerUserId", userId);
                    // The commenter's own ID, the same value as the top-level userId.
                    maps.put("details.userId", "" + UserFactory.createUser(AddCommentActivity.this).getUserId());
                    return maps;
                }
            };
            // The tag lets the shared queue cancel this request by tag.
            stringRequest.setTag("ADDCOMMENT");
            Before.getHttpQueues().add(stringRequest);
        }

    }

    private void tips(String string) {
        toast.setText(string);
        toast.show();
    }

    /**
     * Overridden so every exit, from the back button or after a successful post, plays the custom
     * enter/exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
