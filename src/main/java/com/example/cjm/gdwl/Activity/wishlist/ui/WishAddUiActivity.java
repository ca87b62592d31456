/*
 * Builds the form for posting a waybill and stores the chosen values in protected fields, which
 * the subclass's UpInfoToHost receives as strings. onCreate inflates the layout, sets the start
 * city from the current map location and the date to today, and wires each picker. Cargo type,
 * length, weight and both cities open DorsaNo popups against the inflated root, and the date opens
 * a DatePickerDialog. Each picker's callback writes both a field and its label. Both publish
 * buttons share upInfoListener, which checks the required fields with isEmpty, fills default phone
 * and money values, and then calls UpInfoToHost.
 */
package com.example.cjm.gdwl.Activity.wishlist.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
import com.example.cjm.gdwl.poupwindow.carselect.CarSelectModel;
import com.example.cjm.gdwl.userFactory.UserFactory;

import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;

import java.util.Calendar;

import dorsano.DorsaNo;
import dorsano.poupview.IPoupClose;
import dorsano.poupview.ISendInfo;
import dorsano.poupview.ProvinceView;
import dorsano.poupview.typeview.CarLenTypeView;
import dorsano.poupview.typeview.CarWeightTypeView;
import dorsano.poupview.typeview.ThingTypeView;

import swipback.BaseActivity;

public abstract class WishAddUiActivity extends BaseActivity{
    ImageView back;
    TextView push;
    LinearLayout locStart,locEnd;
    TextView tvMore;
    LinearLayout linerGroup;
    LinearLayout linerThing;
    TextView tvType;
    LinearLayout linerCarLen;
    TextView tvLen;
    LinearLayout linerWeight;
    TextView tvWeight;
    EditText editPhone;//联系方式
    EditText editMoney;
    EditText editSign;
    TextView push2;
    LinearLayout linerMore;

    TextView tvLocStart;
    TextView tvLocEnd;
    TextView tvDate;

    View convertView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in convertView because every popup below is shown against it.
        convertView = LayoutInflater.from(this).inflate(R.layout.activity_add_wishlist, null);
        setContentView(convertView);
        back=(ImageView) convertView.findViewById(R.id.audit_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        push= (TextView) convertView.findViewById(R.id.tv_push);
        locStart= (LinearLayout) convertView.findViewById(R.id.liner_loc_start);
        locEnd= (LinearLayout) convertView.findViewById(R.id.liner_loc_end);
        tvMore= (TextView) convertView.findViewById(R.id.tv_more);
        linerGroup= (LinearLayout) convertView.findViewById(R.id.liner_group);
        linerThing= (LinearLayout) convertView.findViewById(R.id.liner_thing);
        linerThing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThingTypeView thingTypeView = new ThingTypeView(context);
                IPoupClose iPoupClose = DorsaNo.showDialog(WishAddUiActivity.this, convertView, thingTypeView);
                thingTypeView.setIPoupClose(iPoupClose);
                thingTypeView.sendInfo(new ISendInfo<CarSelectModel>() {
                    @Override
                    public void sendInfo(CarSelectModel info) {
                        // The picked id is incremented before the string is appended, so id 0 is
                        // sent as "1" and id 2 as "3". An untouched form sends the default "1",
                        // which is the same value as picking id 0.
                        thingID=info.getId()+1+"";
                        tvType.setText(info.getInfo());
                    }
                });
            }
        });
        linerCarLen= (LinearLayout) convertView.findViewById(R.id.liner_carlen);
        linerCarLen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarLenTypeView carLenTypeView = new CarLenTypeView(context);
                IPoupClose iPoupClose = DorsaNo.showDialog(WishAddUiActivity.this,convertView,carLenTypeView);
                carLenTypeView.setIPoupClose(iPoupClose);
                carLenTypeView.sendInfo(new ISendInfo<CarSelectModel>() {
                    @Override
                    public void sendInfo(CarSelectModel info) {
                        // Option id 0 leaves len unchanged (initially "0") while the label still
                        // shows the picked text. Any other option's label must parse as a float,
                        // or parseFloat throws NumberFormatException.
                        if(info.getId()!=0) {
                            // The label is scaled by 1000 and truncated to an int string, for
                            // example 17.5 becomes "17500". WishDetailActivity divides by 1000.0
                            // to show it again.
                            len = (int) (Float.parseFloat(info.getInfo()) * 1000) + "";
                        }
                        tvLen.setText(info.getInfo());
                    }
                });
            }
        });
        linerWeight= (LinearLayout) convertView.findViewById(R.id.liner_weight);
        linerWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarWeightTypeView weightTypeView = new CarWeightTypeView(context);
                IPoupClose iPoupClose = DorsaNo.showDialog(WishAddUiActivity.this, convertView,weightTypeView);
                weightTypeView.setIPoupClose(iPoupClose);
                weightTypeView.sendInfo(new ISendInfo<CarSelectModel>() {
                    @Override
                    public void sendInfo(CarSelectModel info) {
                        // Weight follows the same rule as length: id 0 keeps the old value, and
                        // any other label is scaled by 1000, for example 2.5 becomes "2500".
                        if(info.getId()!=0)
                        weight= (int)(Float.parseFloat(info.getInfo())*1000)+"";
                        tvWeight.setText(info.getInfo());
                    }
                });
            }
        });
        editPhone= (EditText) convertView.findViewById(R.id.edit_phone);
        editMoney= (EditText) convertView.findViewById(R.id.edit_money);
        editSign= (EditText) convertView.findViewById(R.id.edit_sign);
        push2= (TextView) convertView.findViewById(R.id.tv_push_2);
        linerMore= (LinearLayout) convertView.findViewById(R.id.liner_more);

        tvLocStart= (TextView) convertView.findViewById(R.id.tv_loc_start);
        // The start city defaults to the current map location's code. That code must be a numeric
        // string, or parseInt throws NumberFormatException during onCreate.
        fromCity=Integer.parseInt(MapFactroy.creatImap(this).getCode());
        tvLocStart.setText(MapFactroy.creatImap(this).getCity());
        locStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceView provinceView = new ProvinceView(WishAddUiActivity.this);
                IPoupClose iPoupClose = DorsaNo.showDialog(WishAddUiActivity.this, convertView,provinceView);
                provinceView.setIPoupClose(iPoupClose);
                provinceView.sendInfo(new ISendInfo<CityModel>() {
                    @Override
                    public void sendInfo(CityModel city) {
                        // The city's id becomes the numeric code sent as fromCity. The label shows
                        // the city's name instead.
                        fromCity=city.getID();
                        tvLocStart.setText(city.getName());
                    }
                });
            }
        });
        locEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceView provinceView = new ProvinceView(WishAddUiActivity.this);
                IPoupClose iPoupClose = DorsaNo.showDialog(WishAddUiActivity.this, convertView,provinceView);
                provinceView.setIPoupClose(iPoupClose);
                provinceView.sendInfo(new ISendInfo<CityModel>() {
                    @Override
                    public void sendInfo(CityModel city) {
                        toCity=city.getID();
                        tvLocEnd.setText(city.getName());
                    }
                });
            }
        });
        // tvLocEnd is looked up after the locEnd listener is set. This works because the listener
        // reads it only on a later click, after onCreate has finished.
        tvLocEnd= (TextView) convertView.findViewById(R.id.tv_loc_end);

        tvDate= (TextView) convertView.findViewById(R.id.tv_date);
        // Calendar.MONTH is zero-based, hence the +1. The parts are not zero-padded, so a date can
        // read like 2-3 digits per part, with single-digit months and days.
        tvDate.setText(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
        // inputdate gets the same text as the label, so the request carries today's date unless
        // the user picks another.
        inputdate=c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH)+"";
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener dsListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int years, int monthOfYear, int dayOfMonth) {
                        // The picker also gives a zero-based month, and it is adjusted the same
                        // way as the default date.
                        inputdate=years+"-"+(monthOfYear+1)+"-"+dayOfMonth;
                        tvDate.setText(inputdate);
                    }
                };
                // c is initialised when the activity object is constructed, so the picker always
                // opens on that moment, not on the date picked last.
                DatePickerDialog dialog = new android.app.DatePickerDialog(context,
                        DatePickerDialog.THEME_HOLO_LIGHT, dsListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        // These labels are looked up after their pickers' listeners are set. This works because
        // the labels are used only inside later click callbacks.
        tvType= (TextView) convertView.findViewById(R.id.tv_car_type);
        tvLen= (TextView) convertView.findViewById(R.id.tv_car_len);
        tvWeight= (TextView) convertView.findViewById(R.id.tv_car_weight);


        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping "more" hides its row and reveals the optional group holding cargo type,
                // length, weight, phone, money and note.
                linerMore.setVisibility(View.GONE);
                linerGroup.setVisibility(View.VISIBLE);
            }
        });
        push2.setOnClickListener(upInfoListener);
        push.setOnClickListener(upInfoListener);
    }

    
    /**
     * A city value of -1 means no city has been chosen yet, which isEmpty treats as missing.
     */
    protected int fromCity=-1;//出发地
    protected int toCity=-1;//目的地
    /**
     * This default is replaced with today's date in onCreate before the form can be submitted.
     */
    protected String inputdate="0";//日期
    /**
     * This is the cargo type sent when none is picked. It is the same value the type picker
     * produces for option id 0.
     */
    protected String thingID="1";//货物类别
    protected String weight="0";//货物重量
    protected String len="0";//车长
    /**
     * 检查必填项数据
     */
    public Boolean isEmpty(){
        Boolean isEmpty=false;
        // Only an unset city or an empty date count as missing. Type, length, weight, phone, money
        // and note are all optional and have defaults.
        if(fromCity==-1||toCity==-1||inputdate.equals("")){
            isEmpty=true;
        }
        return isEmpty;
    }

    /**
     * This is read both for the default date and as the date picker's starting day.
     */
    Calendar c=Calendar.getInstance();
    View.OnClickListener upInfoListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(isEmpty()){
                Toast.makeText(context, "必填项不能为空!", Toast.LENGTH_LONG).show();
            }
            else {
                String phone,money;
                String inputTip;
                // An empty phone box falls back to the logged-in user's own phone number.
                if (editPhone.getText().toString().trim().equals("")) {
                    phone = UserFactory.createUser(context).getPhone();
                } else {
                    phone = editPhone.getText().toString().trim();
                }
                // Empty money becomes "0", which the detail screen shows as 未填写.
                money=editMoney.getText().toString().trim().equals("")?"0":editMoney.getText().toString().trim();
                // The note may be empty; it is sent trimmed, with no default.
                inputTip=editSign.getText().toString().trim();
                // Appending "" turns the int city codes into strings. The other values are already
                // strings.
                UpInfoToHost(fromCity+"",toCity+"",inputdate+"",thingID,len,weight,phone,money,inputTip);
            }
        }
    };

    /**
     * 上传货单信息
     * @param fromCity 出发地
     * @param toCity 目的地
     * @param inputDate 时间
     * @param thingID 货物ID
     * @param len 车长
     * @param weight 重量
     * @param phone 联系方式
     * @param inputMonty 费用
     * @param inputTip 补充说明
     */
    protected abstract void UpInfoToHost(String fromCity, String toCity, String inputDate, String thingID, String len
    ,String weight ,String phone, String inputMonty, String inputTip);
}
