/*
 * Lets the user attach up to five pictures, each with a description, to the car whose id arrives
 * in the intent. On start it loads that car's existing pictures from the server into five slots.
 * Tapping a slot picks a new picture, asks the server to delete the slot's old picture if it had
 * one, and uploads the big image file and then the small one to get their stored paths. Each
 * slot's ImageView is the key in two maps: one to its description EditText and one to a
 * CarPictrueModel.Builder that gathers the picture's id, paths, size and server flag. The confirm
 * button posts an add-image request for each slot that holds a picture uploaded in this session
 * and not yet on record.
 */
package com.example.cjm.gdwl.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.httpparam.CarImgListParam;
import com.example.cjm.gdwl.httpparam.DeleteCarImageParam;
import com.example.cjm.gdwl.httpparam.RequestInfo;
import com.example.cjm.gdwl.model.registerModel;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brilelin.httpmodel.ArrayImp;
import brilelin.httpmodel.RootObjectImp;
import brilelin.httpmodel.datasource.SmallImageImp;
import brilelin.uimodel.CarPictrueModel;

import org.json.JSONArray;
import org.json.JSONException;

import swipback.BaseActivity;

public class UpLoadImgActivity extends BaseActivity {


    /**
     * Closes the screen through the overridden finish, so the exit animation plays.
     */
    private ImageView back;
    /**
     * The five picture slots, filled in initView; the index order matches the server list order
     * used by initServerInfo.
     */
    private ImageView[] smallimages;
    /**
     * Description boxes, kept parallel to smallimages by index.
     */
    private EditText[] edits;
    private TextView confirm_btn;
    private GainUserImage gainUserImage;
    /**
     * Links each slot ImageView to its description box, so any method holding only the view can
     * read or write the text.
     */
    private HashMap<ImageView,EditText> hashDesc;
    /**
     * One builder per slot, created in initView; it holds the slot's state between picking,
     * uploading and confirming.
     */
    private HashMap<ImageView, CarPictrueModel.Builder> viewModel;
    /**
     * Shared by both upload paths; it is set non-cancelable, so the screen stays blocked until a
     * callback dismisses it.
     */
    private ProgressDialog dialog;
    /**
     * Id of the car being edited, from the "UPLOAD_CARID" extra; it is sent with both the list
     * request and each add-image request.
     */
    private String carId;
    /**
     * The slot tapped last; onActivityResult puts the picked bitmap here.
     */
    private ImageView currentImg;
    /**
     * One Toast object reused by tips, so a new message replaces the current one instead of
     * queuing behind it.
     */
    private Toast toast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_img_layout_2);

        carId = (String) getIntent().getSerializableExtra("UPLOAD_CARID");
        gainUserImage = GainUserImage.getInstance(this,false);
        // The maps must exist before initView, which fills them.
        initHashMap();
        initView();
        initListener();
        // Runs last, because its callback writes into the slots and builders that initView set up.
        initRequest();
    }

    private void initRequest() {
        RequestInfo reqInfo = new CarImgListParam(this,carId);
        HttpUtils httpUtils = new HttpUtils(500);
        // Asks the server for this car's pictures; a failed request leaves every slot empty.
        httpUtils.send(HttpRequest.HttpMethod.POST, reqInfo.getUrl(), reqInfo.getRequestParam(), new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                String s = responseInfo.result.toString();
                Log.e("dd",s);
                List<SmallImageImp> smallImageImps = new ArrayList<SmallImageImp>();
                // The response is parsed as a list with the IMGLIST shape; any JSON error skips
                // the whole list, and no slot is filled.
                ArrayImp arrayImp = new ArrayImp(s,ArrayImp.IMGLIST);
                try {
                    JSONArray jsonArray = arrayImp.getArray();
                    for (int i=0;i<jsonArray.length();i++){
                        SmallImageImp smallImageImp = new SmallImageImp(jsonArray.getJSONObject(i));
                        smallImageImps.add(smallImageImp);
                    }
                    initServerInfo(smallImageImps);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                Log.e("carList", responseInfo.result.toString());
            }

            @Override
            public void onFailure(HttpException error, String msg) {


            }

        });
    }

    /**
     * Fills slots in server order, capped at the five slots: with 7 pictures only the first 5
     * appear, and with 3 only slots 0 to 2 are filled while 3 and 4 stay empty.
     */
    private void initServerInfo(List<SmallImageImp> smallImageImps) throws JSONException {
        int total = 5;
        if (smallImageImps.size()>5){
            total = 5;
        }else {
            total = smallImageImps.size();
        }
        for (int i=0 ;i<total ;i++){
            ImageView imageView = smallimages[i];
            SmallImageImp imageImp = smallImageImps.get(i);
            initImageImp(imageView,imageImp);
        }

    }

    /**
     * Marks the slot as holding a server picture and keeps its id, so a later pick in this slot
     * can delete it; it also shows the stored text and loads the small image from the upload host.
     */
    private void initImageImp(ImageView imageView, SmallImageImp imageImp) throws JSONException {
        CarPictrueModel.Builder builder = viewModel.get(imageView);
        builder.setInternet(true);
        builder.setImgID(imageImp.getID());
        EditText editText = hashDesc.get(imageView);
        editText.setText(imageImp.getInfo());
        ImageLoader.getInstance().displayImage("http://www.upload-host.example/"+imageImp.getSmallImg(), imageView);


    }

    private void initHashMap() {
        hashDesc = new HashMap<>();
        viewModel = new HashMap<>();
    }

    private void initView() {

        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后");
        dialog.setCancelable(false);
        // Created with empty text; tips supplies the text each time.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        back = (ImageView)findViewById(R.id.upload_img_back);
        confirm_btn = (TextView)findViewById(R.id.upload_confirm_btn);
        smallimages = new ImageView[5];
        edits = new EditText[5];
        smallimages[0] = (ImageView)findViewById(R.id.upload_small1);
        edits[0] =(EditText)findViewById(R.id.upload_edit);
        // imgOnClick is a field initializer, so it already exists when onCreate calls this method.
        smallimages[0].setOnClickListener(imgOnClick);
        hashDesc.put(smallimages[0],edits[0]);
        smallimages[1] = (ImageView)findViewById(R.id.upload_small2);
        edits[1] =(EditText)findViewById(R.id.upload_edit2);
        hashDesc.put(smallimages[1],edits[1]);
        smallimages[1].setOnClickListener(imgOnClick);
        smallimages[2] = (ImageView)findViewById(R.id.upload_small3);
        edits[2] =(EditText)findViewById(R.id.upload_edit3);
        hashDesc.put(smallimages[2],edits[2]);
        smallimages[2].setOnClickListener(imgOnClick);
        smallimages[3] = (ImageView)findViewById(R.id.upload_small4);
        edits[3] =(EditText)findViewById(R.id.upload_edit4);
        hashDesc.put(smallimages[3],edits[3]);
        smallimages[3].setOnClickListener(imgOnClick);
        smallimages[4] = (ImageView)findViewById(R.id.upload_small5);
        edits[4] =(EditText)findViewById(R.id.upload_edit5);
        hashDesc.put(smallimages[4],edits[4]);
        smallimages[4].setOnClickListener(imgOnClick);
        // Pairs slots with boxes again, which only overwrites the same entries, and gives every
        // slot its own empty builder.
        for (int i=0;i<5;i++){
            ImageView imageView = smallimages[i];
            EditText editText = edits[i];
            CarPictrueModel.Builder builder = new CarPictrueModel.Builder();
            hashDesc.put(imageView,editText);
            viewModel.put(imageView,builder);
        }

    }


    private void initListener(){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies each slot's trimmed text into its builder and posts it; uploadImg decides
                // per slot whether anything is sent.
                for (int i=0;i<smallimages.length;i++){
                    ImageView smallImage = smallimages[i];
                    CarPictrueModel.Builder builder = viewModel.get(smallImage);
                    String info = hashDesc.get(smallImage).getText().toString().trim();
                    builder.setInfo(info);
                    uploadImg(builder.creat());
                }
            }
        });
    }

    View.OnClickListener imgOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembered here because onActivityResult gets no view of its own.
            currentImg = (ImageView) v;
            gainUserImage.onDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code and intent are used; requestCode is ignored, and a null bitmap
        // means nothing was picked.
        Bitmap bitmap = gainUserImage.getImage(resultCode,data);
        if (null != bitmap){
            // The tag holds the bitmap the slot shows now; on replacement the old one is recycled
            // before the new one is set, so the two are never held together.
            if (currentImg.getTag()==null){
                currentImg.setImageBitmap(bitmap);
                currentImg.setTag(bitmap);
            }else {
                Bitmap afterBit = (Bitmap) currentImg.getTag();
                if (null != afterBit && !afterBit.isRecycled()){
                    afterBit.recycle();
                }
                currentImg.setImageBitmap(bitmap);
                currentImg.setTag(bitmap);
            }
            CarPictrueModel.Builder builder = viewModel.get(currentImg);
            // Runs before the flag is cleared below, because it checks the flag to decide whether
            // a server picture must be deleted.
            deleteInfo(builder);
            builder.setImgHeight(bitmap.getHeight());
            builder.setImgWidth(bitmap.getWidth());
            // Set at once, but the delete response comes later and may set the flag back to true
            // if the server reports a failure.
            builder.setInternet(false);
            // Starts the two-stage upload; the paths it gets are written into this builder.
            sendImg(0,builder);
        }
    }

    private void deleteInfo(final CarPictrueModel.Builder builder){
        // Builds a snapshot only to read the flag and id.
        CarPictrueModel pictrueModel = builder.creat();
        if (pictrueModel.getInternet()){
            RequestInfo reqInfo = new DeleteCarImageParam(this,""+pictrueModel.getImgID());
            HttpUtils httpUtils = new HttpUtils(2000);
            httpUtils.send(HttpRequest.HttpMethod.POST, reqInfo.getUrl(), reqInfo.getRequestParam(), new RequestCallBack() {
                @Override
                public void onSuccess(ResponseInfo responseInfo) {
                    String s = responseInfo.result.toString();
                    RootObjectImp rootObjectImp = new RootObjectImp(s);
                    try {
                        int normal = rootObjectImp.getObject().getInt("normal");
                        // Only the success code clears the flag; any other code keeps the slot
                        // marked as on the server.
                        if (normal == NormalImp.SUCCESS_CODE) {
                            builder.setInternet(false);
                            Log.e("dd", "图片删除成功");
                        } else {
                            builder.setInternet(true);
                            Log.e("dd", "图片删失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {


                }

            });
        }


    }
    /**
     * Each successful post shows a tip and then calls finish, so the first slot the server accepts
     * closes the screen.
     */
    private void uploadImg(final CarPictrueModel carPictrueModel){
        // A slot with no picture uploaded has no path and posts nothing.
        if (!carPictrueModel.getInternet() && carPictrueModel.getBigPath() != null){
            dialog.show();
            StringRequest request = new StringRequest(Request.Method.POST,
                    "http://www.upload-host.example/addcarimg.action?",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            Log.e("ADDCARIMG",s);

                            // Reads the normal code from the reply body.
                            registerModel model = GsonUtil.getRegisterModel(s);
                            if (model.getNormal()==NormalImp.SUCCESS_CODE){
                                tips("添加图片成功");
                                finish();
                            }else {
                                tips("添加图片失败");
                            }
                            if (dialog!=null){
                                dialog.dismiss();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                }
            }){
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String> hashMap = new HashMap<String,String>();
                    hashMap.put("userId", ""+UserFactory.createUser(UpLoadImgActivity.this).getUserId());
                    hashMap.put("key",Md5Util.MD5("YOUR_KEY_SALT"+UserFactory.createUser(UpLoadImgActivity.this).getUserId()));
                    String str = carPictrueModel.getInfo();
                    if (!TextUtils.isEmpty(str)){
                        hashMap.put("details.info",str);
                    }
                    hashMap.put("details.carId",carId);
                    hashMap.put("details.imgPath",carPictrueModel.getBigPath());
                    hashMap.put("details.smallImg",carPictrueModel.getSmallPath());
                    // Width and height come from the picked bitmap and are sent as decimal
                    // strings.
                    hashMap.put("details.height",""+carPictrueModel.getImgHeight());
                    hashMap.put("details.width",""+carPictrueModel.getImgWidth());

                    return hashMap;
                }
            };
            // The tag lets the shared Volley queue cancel these requests as a group.
            request.setTag("ADDCARIMG");
            Before.getHttpQueues().add(request);

        }

    }

    // type 0 uploads the big image, then chains to type 1 for the small one
    private void sendImg(final int type, final CarPictrueModel.Builder builder){
        RequestParams params = new RequestParams();
        File file ;
        // Both stages read a file that FileUtil prepares, big for stage 0 and small for stage 1.
        if (type==0){
            file = FileUtil.GainFile(FileUtil.BIGIMG);
        }else {
            file = FileUtil.GainFile(FileUtil.SMALLIMG);
        }
        Log.e("FFFF",""+file.length());
        // Sent as a multipart body together with the user id.
        params.addBodyParameter("myFile", file);
        params.addBodyParameter("userId",""+UserFactory.createUser(this).getUserId());

        HttpUtils http = new HttpUtils();

        http.send(HttpRequest.HttpMethod.POST,
                "http://www.upload-host.example/androiduserimg.action",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // Shown only at stage 0, so one dialog covers both uploads until stage 1
                        // ends.
                        if (type==0){
                            dialog.show();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {


                        Log.e("IMAGE",responseInfo.result);
                        // Stage 1 ends the chain with a tip and closes the dialog; stage 0 starts
                        // stage 1 instead.
                        if (type==1){
                            tips("图片上传成功！");
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                        }else {
                            sendImg(1,builder);
                        }

                        // The server's outFileName becomes the big or small path; uploadImg skips
                        // a slot until the big path is set.
                        if (type==0){
                            String bigPath = GsonUtil.getImageCode(responseInfo.result).getOutFileName();
                            builder.setBigPath(bigPath);
                        }else {
                            String smallPath = GsonUtil.getImageCode(responseInfo.result).getOutFileName();
                            builder.setSmallPath(smallPath);
                        }


                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        tips("上传图片失败！");
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                    }
                });


    }


    private void tips(String text){
        toast.setText(text);
        toast.show();
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_enter,R.anim.activity_exit);
    }
}
