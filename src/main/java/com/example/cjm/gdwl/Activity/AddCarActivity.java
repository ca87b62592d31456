/*
 * Collects a plate, car type, length and weight, checks them locally, then makes two server calls
 * in order. Taps on the type, length and weight fields open pickers through pick, which stores the
 * chosen CarSelectModel in the matching field. The add button runs checkPlate, which asks the
 * server whether the plate may be used and calls addCar only on a yes. Both requests are built by
 * request from the inherited userID and key, and their replies are read by the inner Answer class.
 */
package com.example.cjm.gdwl.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.IP;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.poupwindow.carselect.CarSelectModel;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import dorsano.DorsaNo;
import dorsano.poupview.ISendInfo;
import dorsano.poupview.TypeView;
import dorsano.poupview.typeview.CarLenTypeView;
import dorsano.poupview.typeview.CarTypeView;
import dorsano.poupview.typeview.CarWeightTypeView;
import quavevel.PoupFillView;
import quavevel.fillview.DoubleListView;
import swipback.BaseActivity;

/**
 * A car owner adds a car: plate, type, length and weight. The plate is checked first, then the car
 * is sent; it stays under review.
 */
public class AddCarActivity extends BaseActivity {
    /**
     * Root view of the inflated layout; the region popup and the picker dialogs are shown over it.
     */
    private View convertView;
    private TextView tvArea, tvType, tvLen, tvWeight;
    private EditText editNumber;
    /**
     * Region prefix of the plate; starts as the text the layout puts in tvArea and changes when
     * the region popup returns a value.
     */
    private String area;
    /**
     * Stay null until the matching picker answers, and checkPlate refuses to send while any of
     * them is null.
     */
    private CarSelectModel type, len, weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the content view is set, or Android rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        convertView = getLayoutInflater().inflate(R.layout.activity_add_car, null);
        setContentView(convertView);
        ((TextView) findViewById(R.id.audit_title)).setText("添加车辆");
        findViewById(R.id.audit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvArea = (TextView) findViewById(R.id.tv_plate_area);
        area = tvArea.getText().toString();
        editNumber = (EditText) findViewById(R.id.edit_plate_num);
        tvType = (TextView) findViewById(R.id.tv_car_type);
        tvLen = (TextView) findViewById(R.id.tv_car_len);
        tvWeight = (TextView) findViewById(R.id.tv_car_weight);
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoupFillView poupFillView = new PoupFillView(AddCarActivity.this, new DoubleListView(AddCarActivity.this)) {
                    @Override
                    public void setTag(Object o) {
                        // A null pick leaves the earlier region in place.
                        if (o != null) {
                            area = (String) o;
                            tvArea.setText(area);
                        }
                    }
                };
                poupFillView.initPoupView();
                poupFillView.showAtLocation(convertView, Gravity.CENTER, 0, 0);
            }
        });
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(new CarTypeView(AddCarActivity.this), tvType, 0);
            }
        });
        tvLen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(new CarLenTypeView(AddCarActivity.this), tvLen, 1);
            }
        });
        tvWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(new CarWeightTypeView(AddCarActivity.this), tvWeight, 2);
            }
        });
        ((Button) findViewById(R.id.bt_add_car)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPlate();
            }
        });
    }

    /**
     * which picks the field the answer is stored in: 0 is type, 1 is length, any other value is
     * weight.
     */
    private void pick(TypeView typeView, final TextView textView, final int which) {
        typeView.setIPoupClose(DorsaNo.showDialog(this, convertView, typeView));
        typeView.sendInfo(new ISendInfo<CarSelectModel>() {
            @Override
            public void sendInfo(CarSelectModel info) {
                textView.setText(info.getInfo());
                if (which == 0) {
                    type = info;
                } else if (which == 1) {
                    len = info;
                } else {
                    weight = info;
                }
            }
        });
    }

    private String plate() {
        return area + editNumber.getText().toString().trim().toUpperCase();
    }

    private UpServerInfo request(String action) {
        // Both calls share these three parameters, so the plate that is added is built the same
        // way as the plate that was checked.
        UpServerInfo upServerInfo = new UpServerInfo(IP.CHECKIP + action + "?");
        upServerInfo.setText("userId", userID);
        upServerInfo.setText("key", key);
        upServerInfo.setText("plateNum", plate());
        return upServerInfo;
    }

    private void checkPlate() {
        // The number must be exactly five ASCII letters or digits after trimming: "ab12c" passes,
        // while "ab12" and "ab-12c" do not.
        if (area == null || !editNumber.getText().toString().trim().matches("[A-Za-z0-9]{5}")) {
            Toast.makeText(this, "请填写正确的车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length and weight text must consist of digits and dots only, since addCar parses them as
        // numbers.
        if (type == null || len == null || weight == null
                || !len.getInfo().matches("[\\d.]+") || !weight.getInfo().matches("[\\d.]+")) {
            Toast.makeText(this, "必填项不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        request(IP.CHECKPLATE).setRequest(new Answer() {
            @Override
            void onAnswer(boolean ok) {
                if (ok) {
                    addCar();
                } else {
                    Toast.makeText(AddCarActivity.this, "该车牌已存在", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addCar() {
        UpServerInfo upServerInfo = request(IP.ADDCAR);
        upServerInfo.setText("carTypeId", "" + type.getId());
        upServerInfo.setText("carTypeName", type.getInfo());
        // Sent as whole thousandths: "4.2" gives 4200 and "1.25" gives 1250.
        upServerInfo.setText("length", "" + Math.round(Double.parseDouble(len.getInfo()) * 1000));
        upServerInfo.setText("weight", "" + Math.round(Double.parseDouble(weight.getInfo()) * 1000));
        upServerInfo.setRequest(new Answer() {
            @Override
            void onAnswer(boolean ok) {
                Toast.makeText(AddCarActivity.this, ok ? "添加成功，审核中" : "添加失败", Toast.LENGTH_SHORT).show();
                // The screen stays open on failure, so the user can try again.
                if (ok) {
                    finish();
                }
            }
        });
    }

    /**
     * Reads the answer's "normal": 1 is yes.
     */
    private abstract class Answer extends RequestCallBack {
        abstract void onAnswer(boolean ok);

        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            try {
                // A reply without an integer "normal" field counts as a no.
                onAnswer(new JSONObject(responseInfo.result.toString()).getInt("normal") == NormalImp.SUCCESS_CODE);
            } catch (JSONException e) {
                onAnswer(false);
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            Toast.makeText(AddCarActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
        }
    }
}
