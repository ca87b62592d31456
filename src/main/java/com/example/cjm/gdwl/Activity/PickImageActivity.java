/*
 * Collects a driver application made of a cropped avatar from the gallery, a licence image
 * obtained through gainUserImage, a true name and a province and city, then submits it. Each image
 * is uploaded with xUtils HttpUtils as soon as it is obtained, and the file name the server
 * returns is kept in imgPath or vihicleLisencePath. becomeCarUser then sends those names, not the
 * images, in a Volley form POST. The avatar passes through onActivityResult twice: the gallery
 * pick under request 1 starts a crop, and the crop result under request 2 is saved to photo.png
 * and uploaded. Province and city come from MapFactroy's location when it returns non-null,
 * otherwise from the picker opened by tapping the location label.
 */
package com.example.cjm.gdwl.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cjm.gdwl.Application.Before;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.FileUtil;
import com.example.cjm.gdwl.Util.GainUserImage;
import com.example.cjm.gdwl.Util.GsonUtil;
import com.example.cjm.gdwl.Util.ImageHelper;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.Util.SelectPlace;
import com.example.cjm.gdwl.Util.SelectPlaceWithPosition;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.mapFactory.MapFactroy;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import swipback.BaseActivity;

public class PickImageActivity extends BaseActivity {
    private ImageView photoImage;
    private ImageView licenceImage;
    private Button be_car_btn;
    private GainUserImage gainUserImage;
    /**
     * Request codes routed through onActivityResult: 1 is the gallery pick, 2 the crop, and 3 is
     * handed to gainUserImage as its flag and handled as the licence result.
     */
    private final static int PHOTO_REQUEST_GALLERY = 1;// 相册
    private final static int PHOTO_REQUEST_CUT = 2;
    private final static int LICENCE = 3;
    private ProgressDialog dialog;
    private EditText editText;
    private Toast toast;
    private SelectPlace selectPlace;
    private SelectPlaceWithPosition selectPlaceWithPosition;
    /**
     * Set only after a crop succeeds; sendImage(0) uploads this file.
     */
    private File photo_file;
    private TextView locateText;
    private ImageView audit_back;

    /**
     * Circular avatar from the latest crop; it stays null until a crop returns data, and
     * onActivityResult checks that before uploading.
     */
    private Bitmap photo_bit = null;
    /**
     * Server-side file names from the upload responses; null means that image is not uploaded yet,
     * which becomeCarUser rejects.
     */
    private String imgPath = null, vihicleLisencePath = null;
    /**
     * Sent with the application; both stay null if MapFactroy gives no location and the user never
     * picks a place.
     */
    private String mcityName, mprovinceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_driver2);
        InitView();
        InitListener();
    }

    private void InitView() {
        // The dialog cannot be cancelled, so it blocks the screen until a request callback
        // dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后");
        dialog.setCancelable(false);
        // One Toast is reused by tips, so a new message replaces the shown text instead of
        // queueing another toast.
        toast = Toast.makeText(PickImageActivity.this, "", Toast.LENGTH_SHORT);
        locateText = (TextView) findViewById(R.id.beDriver_livePlace_text);
        editText = (EditText) findViewById(R.id.beDriver_trueName_edit);
        photoImage = (ImageView) findViewById(R.id.beDriver_userImage_image);
        licenceImage = (ImageView) findViewById(R.id.beDriver_Licence_image);
        be_car_btn = (Button) findViewById(R.id.beDriver_Confirm_btn);
        gainUserImage = new GainUserImage(this, false);
        audit_back = (ImageView) findViewById(R.id.audit_back);
        audit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With a location, the label reads "province-city" and both names are stored at once;
        // without one, the label asks for a tap and the names wait for the picker.
        if (MapFactroy.creatImap(this) != null) {
            locateText.setText(MapFactroy.creatImap(this).getProvice() + "-" + MapFactroy.creatImap(this).getCity());
            mprovinceName = MapFactroy.creatImap(this).getProvice();
            mcityName = MapFactroy.creatImap(this).getCity();
        } else {
            locateText.setText("点击获取位置");
        }
    }

    private void InitListener() {
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 激活系统图库，选择一张图片
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // 开启一个带有返回值的Activity，请求码为PHOTO_REQUEST_GALLERY
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The picked image comes back under PHOTO_REQUEST_GALLERY and is then sent on to
                // the crop.
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            }
        });
        licenceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag makes the licence result arrive under requestCode LICENCE, where
                // gainUserImage.getImage reads it.
                gainUserImage.setFlag(LICENCE);
                gainUserImage.onDialog();
            }
        });
        be_car_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                becomeCarUser();
            }
        });

        locateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A known location opens SelectPlaceWithPosition preset to that province and city,
                // otherwise plain SelectPlace; both callbacks keep only the names and ignore the
                // ids.
                if (MapFactroy.creatImap(PickImageActivity.this) != null) {
                    selectPlaceWithPosition = new SelectPlaceWithPosition(locateText, PickImageActivity.this,
                            MapFactroy.creatImap(PickImageActivity.this).getProvice(),
                            MapFactroy.creatImap(PickImageActivity.this).getCity(),
                            new SelectPlaceWithPosition.AfterSelectCity() {
                                @Override
                                public void OnSelectFinishListener(int cityId, String cityName, String provinceName, int mProvinceId) {
                                    mcityName = cityName;
                                    mprovinceName = provinceName;
                                }
                            });
                } else {
                    selectPlace = new SelectPlace(locateText, PickImageActivity.this, new SelectPlace.AfterSelectCity() {
                        @Override
                        public void OnSelectFinishListener(int cityId, String cityName, String provinceName) {
                            mcityName = cityName;
                            mprovinceName = provinceName;
                        }
                    });
                }

            }
        });


    }

    /**
     * Checks the avatar, then the licence, then the name, and the first one missing shows a tip
     * and sends nothing; only when all three are present is the dialog shown and the POST queued.
     */
    private void becomeCarUser() {

        if (imgPath == null) {
            tips("请先上传头像");
        } else if (vihicleLisencePath == null) {
            tips("请先上传驾驶证照片");
        } else if (TextUtils.isEmpty(editText.getText().toString())) {
            tips("姓名处不得为空");
        } else {
            dialog.show();

            StringRequest request = new StringRequest(Request.Method.POST, "http://www.freight-service.example/androidbecar.action?", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    // msg stays empty if the reply is not JSON or lacks "msg", so the failure
                    // branch can show an empty tip.
                    String msg = "";
                    try {
                        msg = new JSONObject(s).getString("msg");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("CAR", s);
                    // Success is decided by the normal field parsed through GsonUtil, apart from
                    // the msg parse above.
                    if (GsonUtil.getRegisterModel(s).getNormal() == NormalImp.SUCCESS_CODE) {
                        tips("提交审核中……");
                        // Stores cargo state 1 and both uploaded file names in the user returned
                        // by UserFactory before leaving the screen.
                        UserFactory.createUser(PickImageActivity.this).setCargoState(1);
                        UserFactory.createUser(PickImageActivity.this).setUserImg(imgPath);
                        UserFactory.createUser(PickImageActivity.this).setVehicleLisence(vihicleLisencePath);
                        finish();
                    } else {
                        tips(msg);
                    }

                    // The dialog is dismissed in both branches, after finish() on success as well.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    tips("网络连接故障");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley calls getParams when it builds the body, so the name, city and
                    // province are read at send time, not when the button was pressed.
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("userImg", imgPath);
                    hashMap.put("vihicleLisencePath", vihicleLisencePath);
                    hashMap.put("trueName", editText.getText().toString());
                    hashMap.put("cityName", mcityName);
                    hashMap.put("provinceName", mprovinceName);
                    hashMap.put("userId", "" + UserFactory.createUser(PickImageActivity.this).getUserId());
                    // key is the MD5 of a fixed prefix joined to the user id, e.g. for user id 42
                    // it is MD5(prefix + "42").
                    hashMap.put("key", Md5Util.MD5("KEY_SALT_PLACEHOLDER" + UserFactory.createUser(PickImageActivity.this).getUserId()));
                    return hashMap;
                }
            };
            // The tag lets the queue cancel this request by name with cancelAll.
            request.setTag("becar");
            Before.getHttpQueues().add(request);
        }
    }

    /**
     * Type 0 uploads the cropped avatar file and any other type uploads FileUtil.GainFile(true);
     * on success type 0 fills imgPath, type 1 fills vihicleLisencePath, and other types store
     * nothing.
     */
    private void sendImage(final int type) {
        RequestParams params = new RequestParams();
        if (type == 0) {
            params.addBodyParameter("myFile", photo_file);
        } else {
            params.addBodyParameter("myFile", FileUtil.GainFile(true));
        }
        params.addBodyParameter("imgType", "" + type);
        params.addBodyParameter("userId", "" + UserFactory.createUser(this).getUserId());
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.POST, "http://www.freight-service.example/androiduserimg.action", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // Shown when the upload starts; onSuccess and onFailure each dismiss it.
                dialog.show();
                Log.i("IMAGE", "开始上传图片");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                if (isUploading) {
                    Log.i("IMAGE", "上传中。。。");
                } else {
                    Log.i("IMAGE", "未在上传。。");
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("IMAGE", responseInfo.result);
                tips("图片上传成功！");
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (type == 0) {
                    imgPath = GsonUtil.getImageCode(responseInfo.result).getOutFileName();
                } else if (type == 1) {
                    vihicleLisencePath = GsonUtil.getImageCode(responseInfo.result).getOutFileName();
                }
                // The response is parsed again only to log the returned file name.
                Log.i("IMAGE", GsonUtil.getImageCode(responseInfo.result).getOutFileName());
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                tips("上传图片失败！");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // data is null when nothing was picked; otherwise the image is cropped to 150 by 150.
            case PHOTO_REQUEST_GALLERY:
                if (data != null)
                    startPhotoZoom(data.getData(), 150);
                break;

            case PHOTO_REQUEST_CUT:
                // If the crop returns no data, photo_bit keeps what an earlier crop left, and null
                // there means no avatar yet.
                if (data != null)
                    setPicToView(data);
                if (photo_bit == null) {
                    tips("请先选取图片");
                    return;
                } else {
                    // Writes the bitmap as PNG (the quality 100 does not matter for lossless PNG)
                    // to photo.png in internal storage, replacing any earlier file, then uploads
                    // it as type 0.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo_bit.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    photo_file = new File(getFilesDir(), "photo.png");
                    try {
                        FileOutputStream fos = new FileOutputStream(photo_file);
                        fos.write(byteArray, 0, byteArray.length);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sendImage(0);
                }
                break;
            case LICENCE:
                // A null bitmap, such as from a cancelled pick, leaves the view unchanged and
                // uploads nothing.
                Bitmap bitmap = gainUserImage.getImage(resultCode, data);
                if (bitmap != null) {
                    licenceImage.setImageBitmap(bitmap);
                    sendImage(1);
                }
                break;


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the bitmap that the crop puts in the "data" extra and rounds it to a circle as wide as
     * photoImage.
     */
    private void setPicToView(Intent picdata) {

        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            photo_bit = bundle.getParcelable("data");
            photo_bit = ImageHelper.createCircleImage(photo_bit, photoImage.getWidth());
            photoImage.setImageBitmap(photo_bit);
        }
    }

    /**
     * Asks for a square crop of size by size pixels with return-data true, so the bitmap comes
     * back in the extras that setPicToView reads rather than as a file.
     */
    private void startPhotoZoom(Uri uri, int size) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    private void tips(String str) {
        toast.setText(str);
        toast.show();
    }
}
