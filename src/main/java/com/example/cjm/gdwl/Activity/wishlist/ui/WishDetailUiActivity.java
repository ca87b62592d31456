/*
 * Inflates the wish-list detail layout and binds its header buttons, route and time labels and
 * cargo/vehicle input fields to protected fields. No data is loaded and no text is set. Only the
 * back button gets a listener, which closes the screen. The fields are protected, so a subclass
 * can reach them once super.onCreate has run.
 */
package com.example.cjm.gdwl.Activity.wishlist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import swipback.BaseActivity;

public class WishDetailUiActivity extends BaseActivity {
	protected ImageView auditBack;
	/**
	 * Root of the inflated layout; every lookup below goes through it, so it must be set before
	 * any findViewById call.
	 */
	protected View convertView;


	protected ImageView auditMore;
	protected TextView locStart;
	protected TextView locEnd;
	protected TextView upTime;
	protected TextView lookNumber;
	protected EditText thingTime;
	protected EditText thingType;
	protected EditText carLen;
	protected EditText carWeight;
	protected EditText carMoney;
	protected EditText carTel;
	protected EditText carMark;
	protected LinearLayout linerEdit;
	protected LinearLayout linerDelete;
	protected ImageView imagePhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflating with a null parent means the root element's own layout attributes are not
		// applied by a parent.
		convertView = LayoutInflater.from(this).inflate(R.layout.activity_wishlist_detail, null);
		setContentView(convertView);




		//返回按钮
		auditBack = (ImageView) convertView.findViewById(R.id.audit_back);
		// Back simply finishes the activity; nothing entered in the edit fields is saved.
		auditBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//更多按钮
		auditMore= (ImageView) convertView.findViewById(R.id.audit_more);
		//编辑
		linerEdit= (LinearLayout) convertView.findViewById(R.id.liner_edit);
		//删除
		linerDelete= (LinearLayout) convertView.findViewById(R.id.liner_delete);
		//拨打电话
		imagePhone= (ImageView) convertView.findViewById(R.id.image_phone);
		//出发地
		locStart= (TextView) convertView.findViewById(R.id.wishlist_loc_start);
		//目的地
		locEnd= (TextView) convertView.findViewById(R.id.wishlist_loc_end);
		//更新时间
		upTime= (TextView)convertView.findViewById(R.id.update_time);
		//查看人数
		lookNumber= (TextView) convertView.findViewById(R.id.look_number);
		//装货时间
		thingTime= (EditText) convertView.findViewById(R.id.thingtime);
		//货物类型
		thingType= (EditText) convertView.findViewById(R.id.thing_type);
		//车长
		carLen= (EditText) convertView.findViewById(R.id.car_len);
		//载重
		carWeight= (EditText) convertView.findViewById(R.id.car_weight);
		//运费
		carMoney= (EditText) convertView.findViewById(R.id.car_money);
		//联系方式
		carTel= (EditText) convertView.findViewById(R.id.car_telephone);
		//备注
		carMark= (EditText) convertView.findViewById(R.id.car_mark);



	}
}
