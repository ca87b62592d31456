/*
 * Screen whose add image posts a form of details fields to the server through the shared Volley
 * queue. onCreate builds a non-cancelable progress dialog and a toast, binds the back and add
 * images, and wires them to finish and addRoad. Both the response and error callbacks only dismiss
 * the dialog; the response callback logs the body first.
 */
package com.example.cjm.gdwl.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cjm.gdwl.Application.Before;
import com.example.cjm.gdwl.R;

import java.util.HashMap;
import java.util.Map;

import swipback.BaseActivity;

public class AddRoadActivity extends BaseActivity {

    private ImageView back;

    private ImageView add_road_image;

    private Toast toast;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_road_layout);
        InitView();
        InitListener();
    }

    private void InitView() {
        dialog=new ProgressDialog(this);
        dialog.setMessage("请稍后");
        // The user cannot dismiss it; only the two request callbacks do, so each press of the add
        // image relies on one of them running.
        dialog.setCancelable(false);

        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        back = (ImageView) findViewById(R.id.add_road_back);
        add_road_image = (ImageView) findViewById(R.id.add_road_image);

    }

    private void InitListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_road_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRoad();
            }
        });
    }

    private void addRoad() {

        // Shown before the request is queued and stays up until a callback fires.
        dialog.show();

        String url = "http://www.server.example/androidaddcar.action?";

        StringRequest request=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The body is only logged, not parsed, so success and failure replies look the
                // same to the user.
                Log.e("ADDROAD",s);


                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> maps=new HashMap<String, String>();
                maps.put("details.money","");
                maps.put("details.fromCity","");
                maps.put("details.toCity","");
                maps.put("details.userId","");
                maps.put("details.startTime","");

                return maps;
            }
        };
        // The tag lets the shared queue cancel this request by tag.
        request.setTag("ADDROAD");
        Before.getHttpQueues().add(request);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
