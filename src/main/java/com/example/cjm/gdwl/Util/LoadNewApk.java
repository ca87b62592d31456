/*
 * Checks the server for a newer app version and offers to download it. The constructor works out
 * the target file path and builds a Version object. checkAndLoad then queues a Volley POST that
 * sends the current version. A JSON reply with state "1" creates the download folder, builds the
 * download URL and shows a dialog with a progress bar. "立即更新" starts a VersionAsyncTask with that
 * bar and uses reflection on the dialog's mShowing field to keep it on screen. The flag field is
 * shared by both buttons so a download starts at most once per instance.
 */
package com.example.cjm.gdwl.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cjm.gdwl.Application.Before;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.model.VersionModel;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class LoadNewApk {
	private String writePath;
	private String downLoadPath;
	private Context context;
	private Version version;

	private Toast toast;
	private URL url;
	/**
	 * Starts as NOT_ON and becomes ON when a download starts; nothing resets it, so a second tap
	 * cannot start another task.
	 */
	private int flag = NOT_ON;
	private static final int ON = 1;
	private static final int NOT_ON = 0;

	public LoadNewApk(Context context) {
		this.context = context;
		initData();
	}

	private void initData() {
		// Target file for the downloaded package: external storage path, a separator,
		// apkParentPath, another separator and apkName.
		writePath = Environment.getExternalStorageDirectory().getPath()
				+ File.separator + IP.apkParentPath + File.separator
				+ IP.apkName;
		Log.e("file", writePath);
		version = new Version(context);
		Log.i("info", writePath);
		// One Toast is reused by tip, so a new message replaces the shown text instead of queuing
		// another toast.
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);

	}

	/*************************************************************************************************************************************************************/
	public void checkAndLoad() {
		StringRequest checkRequest = new StringRequest(Request.Method.POST,
				IP.CHECKIP + IP.GET_VERSION,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						Log.i("back", s);
						Gson gson = new Gson();
						// Only a reply starting with "{" is parsed as JSON; anything else is
						// reported to the user as a connection problem.
						if (s.startsWith("{")) {
							VersionModel versionModel = gson.fromJson(s, VersionModel.class);
							// State "1" means an update is available; any other value only logs
							// that the app is current, with no message to the user.
							if (versionModel.getState().equals("1")) {
								tip("需要版本升级");
								// 需要版本更新
								File dirFile = new File(Environment
										.getExternalStorageDirectory()
										+ IP.apkParentPath);

								dirFile.mkdirs();
								// The download address is the CHECKIP base plus the relative path
								// the server returns.
								downLoadPath = IP.CHECKIP
										+ versionModel.getDownLoadUrl();
								Log.i("ddd", versionModel.getDownLoadUrl());
								try {
									url = new URL(downLoadPath);
								} catch (MalformedURLException e) {
									e.printStackTrace();
								}
								downLoadApk();
							} else {// 无新版本(不提示)
								Log.i("apkVersion", "最新版本");
							}

						} else {
							tip("网络连接异常哦！");
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						tip("网络异常！");

						Log.i("check_error", "请求错误！");

					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> hash = new HashMap<String, String>();
				// The server compares against the value sent as curVersion; it comes from
				// Version.getInfo each time the request builds its body.
				hash.put("curVersion", version.getInfo());
				Log.i("versionInfo", version.getInfo());
				return hash;
			}
		};
		// Sent through the shared request queue kept by Before, so the reply arrives on Volley's
		// callback thread for UI work.
		Before.getHttpQueues().add(checkRequest);

	}

	/***
	 * 注释: 下载新版apk
	 * <p/>
	 */
	private void downLoadApk() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.download_dialog, null);
		final ProgressBar prgBar = (ProgressBar) view.findViewById(R.id.prgBar);
		prgBar.setMax(9000);
		new AlertDialog.Builder(context)
				.setTitle("更新提醒")
				.setMessage("检测有新版本,是否更新...")
				.setView(view)
				.setNegativeButton("立即更新",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								// Guard on flag: only the first tap starts a download; later taps
								// do nothing.
								if (flag == NOT_ON) {
									flag = ON;
									// The download only starts when external storage is mounted;
									// otherwise the user sees "SD卡异常" and flag stays ON.
									if (Environment.getExternalStorageState()
											.equals(Environment.MEDIA_MOUNTED)) {
										VersionAsyncTask task = new VersionAsyncTask(url, writePath, prgBar, context);
										task.execute(url);
										Log.i("normal", "SD卡正常");
										try {
											// AlertDialog buttons dismiss the dialog after the
											// click; with mShowing set to false on the Dialog
											// superclass, that dismiss does nothing, so the dialog
											// and its progress bar stay visible.
											Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
											field.setAccessible(true);
											// 将mShowing变量设为false，表示对话框已关闭
											field.set(dialog, false);
											tip("后台下载中。。。");
										} catch (Exception e) {
											e.printStackTrace();
										}
									} else {
										Log.i("error", "SD卡异常");
										tip("SD卡异常");
									}
								}
							}
						})
				.setPositiveButton("暂不更新",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								// If a download is running, mShowing is set back to true so the
								// dismiss below really closes the dialog while the task continues.
								if (flag == ON) {
									try {
										Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
										field.setAccessible(true);
										field.set(dialog, true);
									} catch (Exception e) {
										e.printStackTrace();
									}
									tip("后台下载中。。。");
									Log.i("", "后台下载中。。。");
								}
								// Always runs, so "暂不更新" closes the dialog whether or not a
								// download was started.
								dialog.dismiss();
							}
						}).show();
	}

	/****
	 * tip显示信息
	 */
	private void tip(String strInfo) {
		toast.setText(strInfo);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	/*************************************************************************************************************************************************************/
}
