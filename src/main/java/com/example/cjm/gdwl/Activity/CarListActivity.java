/*
 * Shows the user's cars, fetched again from the server each time the screen resumes, and
 * implements the adapter's row callbacks. Each callback indexes carListItems by the row position,
 * so the list must be the one the current adapter was built from.
 */
package com.example.cjm.gdwl.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.CarListAdapter;
import com.example.cjm.gdwl.Util.IP;
import com.example.cjm.gdwl.model.CarListItem;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import swipback.BaseActivity;

/**
 * The user's cars: a row opens the car's details, its photo upload or its audit result.
 */
public class CarListActivity extends BaseActivity implements CarListAdapter.CarListListener {
    private ListView listView;
    /**
     * Replaced as a whole on each successful load; it stays empty until the first reply arrives.
     */
    private List<CarListItem> carListItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        ((TextView) findViewById(R.id.audit_title)).setText("车辆管理");
        findViewById(R.id.audit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.car_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the list shows the server's latest state each
        // time the user comes back to this screen.
        UpServerInfo upServerInfo = new UpServerInfo(IP.CHECKIP + IP.VERIFTITEM + "?");
        upServerInfo.setText("userId", userID);
        upServerInfo.setText("key", key);
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                try {
                    // A reply without a "list" array goes to the catch and shows the network
                    // message, and the previous list and adapter stay.
                    String list = new JSONObject(responseInfo.result.toString()).getJSONArray("list").toString();
                    carListItems = new Gson().fromJson(list, new TypeToken<List<CarListItem>>() {
                    }.getType());
                    // A new adapter is built over the new list, so row positions and carListItems
                    // stay aligned.
                    listView.setAdapter(new CarListAdapter(CarListActivity.this, carListItems, CarListActivity.this));
                } catch (JSONException e) {
                    Toast.makeText(CarListActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(CarListActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void preview(int position) {
        Intent intent = new Intent(this, DetailActivity2.class);
        // The id is passed as a string extra.
        intent.putExtra("carID", "" + carListItems.get(position).getId());
        intent.putExtra("carTypeName", carListItems.get(position).getCarTypeName());
        startActivity(intent);
    }

    @Override
    public void upload(int position) {
        Intent intent = new Intent(this, UpLoadImgActivity.class);
        intent.putExtra("UPLOAD_CARID", "" + carListItems.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void audit(int position) {
        // A car that is still under review opens nothing.
        if (carListItems.get(position).getState() == CarListItem.CARLIST_NOTAUDIT) {
            Toast.makeText(this, "正在审核中……", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, AuditResultActivity.class);
        // Only the not-passed state sends FAIL; every other state that gets here sends PASS.
        intent.putExtra("AUDIT_RESULT", carListItems.get(position).getState() == CarListItem.CARLIST_NOTPASS ? "FAIL" : "PASS");
        startActivity(intent);
    }
}
