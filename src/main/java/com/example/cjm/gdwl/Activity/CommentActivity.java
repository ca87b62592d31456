/*
 * Lists and posts comments for one car, whose id arrives as the "TOCOMMENT" intent extra. onCreate
 * builds the views, wires the listeners and then loads the list. getComment sends a Volley POST
 * and rebuilds commentItemList in place; the adapter was constructed over that same list, so a
 * notify is enough to redraw it. addComment posts the typed text and, once the server answers,
 * calls getComment again to reload the whole list. Both requests share one non-cancelable progress
 * dialog, and every callback dismisses it.
 */
package com.example.cjm.gdwl.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cjm.gdwl.Application.Before;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.CommentAdapter;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.Util.RefreshLayout;
import com.example.cjm.gdwl.model.CommentItem;
import com.example.cjm.gdwl.userFactory.UserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import swipback.BaseActivity;

public class CommentActivity extends BaseActivity {

    private Button send_btn;
    private EditText send_edit;
    private ProgressDialog dialog;
    private Toast toast;
    /**
     * Built over commentItemList, so the list must only be changed in place with clear and add;
     * assigning a new list would leave the adapter showing the old one.
     */
    private CommentAdapter adapter;
    private List<CommentItem> commentItemList = new ArrayList<>();
    /**
     * Comes from the intent extra; if the extra is absent this is null and string concatenation
     * sends the text "null".
     */
    private String carId;
    private RefreshLayout refreshLayout;
    private ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_layout);
        // Order matters: InitView finds the views and creates the dialog, which InitListener and
        // getComment both use.
        InitView();
        InitListener();
        getComment();
    }

    private void InitView() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后");
        dialog.setCancelable(false);
        // The cast works because DetailActivity2 puts the id as a String, and String is
        // Serializable.
        carId = (String) getIntent().getSerializableExtra("TOCOMMENT");
        // One Toast is kept and reused by tips, so each message updates the same toast object.
        toast = Toast.makeText(CommentActivity.this, "", Toast.LENGTH_SHORT);
        adapter = new CommentAdapter(this,commentItemList);
        send_btn = (Button) findViewById(R.id.comment_send_btn);
        send_edit = (EditText) findViewById(R.id.comment_send_edit);
        refreshLayout = (RefreshLayout) findViewById(R.id.comment_refreshlayout);
        listView = (ListView) findViewById(R.id.comment_listview);
        listView.setAdapter(adapter);
    }

    private void InitListener() {
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addComment();
            }
        });

        // Loading more refetches the entire list, because getComment sends no page or offset; the
        // result replaces the items rather than appending to them.
        refreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getComment();
            }
        });

        // Pull-to-refresh only stops the spinner and fetches nothing new.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void getComment() {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the two
        // callbacks dismisses it.
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://www.freight.example/androidcommentlist.action?", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("GETCOMMENT", s);
                try {
                    // If the body is not a JSON object, or "list" or any item key is missing, a
                    // JSONException jumps to the catch and shows the no-comments tip. The old
                    // items are cleared only after the array itself is found.
                    JSONArray list = new JSONObject(s).getJSONArray("list");
                    commentItemList.clear();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        CommentItem commentItem = new CommentItem();
                        // Replaces the "T" separator of an ISO-style timestamp with a space for
                        // display.
                        commentItem.setDate(item.getString("inTime").replace("T", " "));
                        commentItem.setEvlution(item.getString("content"));
                        commentItem.setName(item.getString("trueName"));
                        commentItem.setPhotoUrl(item.getString("userImg"));
                        commentItemList.add(commentItem);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    tips("暂无评论");
                }
                // This runs after both the parsed and the failed path, so the dialog closes either
                // way.
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> stringMap = new HashMap<String, String>();
                stringMap.put("queryValue","carId:"+carId+";");
                stringMap.put("userId",""+ UserFactory.createUser(CommentActivity.this).getUserId());
                stringMap.put("key", Md5Util.MD5("YOUR_KEY_SALT"+ UserFactory.createUser(CommentActivity.this).getUserId()));
                return stringMap;
            }
        };
        // The tag lets the queue cancel these requests as a group.
        stringRequest.setTag("GETCOMMENT");
        Before.getHttpQueues().add(stringRequest);
    }

    private void addComment() {
        // Declared final so the anonymous getParams can read the text later, after the edit box
        // has been cleared.
        final String str = send_edit.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so text made only of spaces is
        // still sent.
        if(TextUtils.isEmpty(str)){
            tips("请先输入评论");
        }
        else{
            // The box is cleared before the request goes out, so a failed send loses what was
            // typed.
            send_edit.setText("");
            dialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://www.freight.example/androidaddcomment.action?", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    Log.e("ADDCOMMENT", s);
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                    // The response body is only logged and not checked; any reply counts as
                    // success and triggers a reload.
                    getComment();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            }){
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> stringMap = new HashMap<String, String>();
                    stringMap.put("userId",""+ UserFactory.createUser(CommentActivity.this).getUserId());
                    stringMap.put("key", Md5Util.MD5("YOUR_KEY_SALT"+ UserFactory.createUser(CommentActivity.this).getUserId()));
                    stringMap.put("details.carId",carId);
                    stringMap.put("details.content",str);
                    // Both the owner field and the author field are filled with the current user's
                    // id.
                    stringMap.put("details.ownerUserId",""+UserFactory.createUser(CommentActivity.this).getUserId());
                    stringMap.put("details.userId",""+ UserFactory.createUser(CommentActivity.this).getUserId());
                    return stringMap;
                }
            };
            stringRequest.setTag("ADDCOMMENT");
            Before.getHttpQueues().add(stringRequest);
        }
    }

    private void tips(String string){
        toast.setText(string);
        toast.show();
    }
}
