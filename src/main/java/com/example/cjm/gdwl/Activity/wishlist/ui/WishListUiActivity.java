/*
 * Shows the wish-list screen: a back button, an add button that opens WishAddActivity, and a
 * RefreshLayout around a ListView. No adapter or data source is set here. The list is only given
 * an empty-state view through ListEmptyView, using a separately inflated layout and the message
 * "您尚无发货单".
 */
package com.example.cjm.gdwl.Activity.wishlist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.cjm.gdwl.Activity.wishlist.WishAddActivity;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.RefreshLayout;
import com.example.cjm.gdwl.view.ListEmptyView;

import ontouchlistener.WishListAddOnTouchListener;

public class WishListUiActivity extends Activity {
	protected View convertView;

	protected ImageView auditBack;
	protected ImageView auditAdd;
	protected RefreshLayout refreshLayout;
	protected ListView listView;

	/**
	 * Built when the activity object is created, before onCreate runs, so it is ready when it is
	 * attached to the add button below.
	 */
	View.OnClickListener onClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent=new Intent(WishListUiActivity.this,WishAddActivity.class);
			startActivity(intent);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		convertView = LayoutInflater.from(this).inflate(R.layout.activity_wishlist, null);
		setContentView(convertView);
		//返回按钮
		auditBack = (ImageView) convertView.findViewById(R.id.audit_back);
		auditBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		//发布
		auditAdd= (ImageView) convertView.findViewById(R.id.audit_add);
		// The add button gets both this click listener and a touch listener; they are set
		// separately and both stay registered.
		auditAdd.setOnClickListener(onClickListener);
		auditAdd.setOnTouchListener(new WishListAddOnTouchListener());
		//listview
		refreshLayout= (RefreshLayout) convertView.findViewById(R.id.search_car_refreshlayout);
		listView= (ListView)convertView.findViewById(R.id.search_car_listview);
		//通用－－－－布局
		View  loademptyview= LayoutInflater.from(this).inflate(R.layout.empty_nnzc,null);
		ListEmptyView.addEmptyView(refreshLayout, listView,loademptyview , "您尚无发货单");
	}
}
