/*
 * Shows the detail page for one car: basic facts, owner and phone, route and review lists,
 * qualification icons and photos. onCreate reads the "carID" and "carTypeName" extras, inflates
 * the layout, and injects the @ViewInject fields and @OnClick handlers through xUtils. It then
 * hands the detailInfo callback to DetailRequest.requestInfo, which fills the views through
 * detailInfo's setters. onResume calls InitPower, which shows either a login prompt or the phone
 * controls depending on the current user's type. Clicks open comments, add-comment, login, the
 * photo list or the phone dialer.
 */
package com.example.cjm.gdwl.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.detailadp.DetailAdrAdapter;
import com.example.cjm.gdwl.detailadp.DetailEvlAdapter;
import com.example.cjm.gdwl.detailmodel.CarInfoModel;
import com.example.cjm.gdwl.detailmodel.DetailAction;
import com.example.cjm.gdwl.detailmodel.DetailInfo;
import com.example.cjm.gdwl.detailmodel.DetailRequest;
import com.example.cjm.gdwl.detailmodel.EvluInfoModel;
import com.example.cjm.gdwl.detailmodel.LineInfoModel;
import com.example.cjm.gdwl.detailmodel.MasterInfoModel;
import com.example.cjm.gdwl.model.VeriftState;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ontouchlistener.TelOntouchListener;

import piclist.PicItemModel;
import piclist.PicListActivity;

import swipback.BaseActivity;

public class DetailActivity2 extends BaseActivity {
    /**
     * Kept so ViewUtils.inject can search this root view for the annotated ids.
     */
    private View convertView;
    private DetailEvlAdapter detailEvlAdapter;//评价适配器
    private DetailAdrAdapter detailAdrAdapter;//路线适配器
    private DetailAction detailAction;
    private String carID;//车的ID
    private String carTypeName;//车的名称
    @ViewInject(R.id.detail_list_evalution)
    ListView detailListEvalution;//评价列表
    @ViewInject(R.id.detail_list_route)
    ListView detailListRoute;//线路列表
    @ViewInject(R.id.detail_car_runBook)
    ImageView detailImgRunBook;//行驶证
    @ViewInject(R.id.detail_car_insurance)
    ImageView detailImginsurance;//保险证
    @ViewInject(R.id.detail_car_oper)
    ImageView detailCarOper;//营运证
    @ViewInject(R.id.detail_car_quali)
    ImageView detailImgQuali;//从业资格证
    @ViewInject(R.id.detail_car_shely)
    ImageView detailCarShely;//身份证
    @ViewInject(R.id.detail_img_phone)
    ImageView imgPhone;//电话
    @ViewInject(R.id.detail_car_tv_phone)
    TextView detailCarTvPhone;//电话号码
    @ViewInject(R.id.detail_car_name)
    TextView detailCarName;
    @ViewInject(R.id.detail_evlution_number)
    TextView detailNumber;//评论人数
    @ViewInject(R.id.detail_car_area)
    TextView detailCarArea;//所在地
    /**
     * Stays null until setMasterInfoModel runs; until then phoneClick does nothing.
     */
    private String phoneNumber;
    @ViewInject(R.id.detail_car_weight)
    TextView detailCarWeight;
    @ViewInject(R.id.detail_car_len)
    TextView detailCarLen;
    @ViewInject(R.id.detail_car_number)
    TextView detailCarNumber;
    @ViewInject(R.id.detail_car_year)
    TextView detailCarYear;//车的年龄
    @ViewInject(R.id.detail_car_people)
    TextView detailCarPeople;//车主
    @ViewInject(R.id.user_photo_image)
    ImageView carImage;
    @ViewInject(R.id.car_head_picture)
    ImageView imgCarHead;
    @ViewInject(R.id.car_number_tv)
    TextView tvNumber;
    @ViewInject(R.id.detail_car_tv_load)
    TextView tvLoad;
    /**
     * xUtils binds these private handlers through reflection, so they work only after
     * ViewUtils.inject has run in onCreate.
     */
    @OnClick(R.id.detail_car_tv_load)
    private void tvLoad(View view){
        Intent intent = new Intent(DetailActivity2.this, UILoginActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.detail_evlution_number)
    private void comments(View view){
        // The extra key "TOCOMMENT" must match the one CommentActivity reads.
        startActivity(new Intent(this, CommentActivity.class).putExtra("TOCOMMENT", carID));
    }
    // The owner is not known here; the server takes the car's owner.
    @OnClick(R.id.detail_add_comment)
    private void addComment(View view){
        startActivity(new Intent(this, AddCommentActivity.class).putExtra("ADDCOMMENT_CAR", carID).putExtra("ADDCOMMENT_USER", ""));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        convertView= LayoutInflater.from(this).inflate(R.layout.activity_detail,null);
        setContentView(convertView);
        //读取传入的车辆ID和名称
        carID=getIntent().getStringExtra("carID");
        carTypeName=getIntent().getStringExtra("carTypeName");
        Log.e("dd",carID);
        // Must run before any injected field is used, such as detailCarName on the next line;
        // before it they are all null.
        ViewUtils.inject(DetailActivity2.this,convertView);
        detailCarName.setText(carTypeName);
        detailAction=new DetailRequest();
        // detailInfo is an instance field initializer, which runs when the object is built, so it
        // is already set when onCreate passes it here.
        detailAction.requestInfo(carID,detailInfo,DetailActivity2.this);

        imgPhone.setOnTouchListener(new TelOntouchListener());
        imgPhone.setOnClickListener(phoneClick);
    }
    @Override
    protected void onResume() {
        // Runs in onResume rather than onCreate, so coming back from the login screen opened by
        // tvLoad updates the view with the new user type.
        InitPower();
        super.onResume();
    }
    private void InitPower() {
        // VISTOR and any type not listed get the login prompt with the phone hidden. CAR and CARGO
        // get the reverse.
        switch (UserFactory.createUser(this).getType()){
            case VISTOR:
                tvLoad.setVisibility(View.VISIBLE);
                detailCarTvPhone.setVisibility(View.INVISIBLE);
                imgPhone.setVisibility(View.INVISIBLE);
                break;
            case CAR:
                tvLoad.setVisibility(View.INVISIBLE);
                detailCarTvPhone.setVisibility(View.VISIBLE);
                imgPhone.setVisibility(View.VISIBLE);
                break;
            case CARGO:
                tvLoad.setVisibility(View.INVISIBLE);
                detailCarTvPhone.setVisibility(View.VISIBLE);
                imgPhone.setVisibility(View.VISIBLE);
                break;
            default:
                tvLoad.setVisibility(View.VISIBLE);
                detailCarTvPhone.setVisibility(View.INVISIBLE);
                imgPhone.setVisibility(View.INVISIBLE);
                break;
        }
    }
    View.OnClickListener phoneClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(phoneNumber!=null){
                // ACTION_CALL dials at once instead of opening the dialer, and Android requires
                // the CALL_PHONE permission for it.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        }
    };
    DetailInfo detailInfo = new DetailInfo() {
        @Override
        public void setEvluNumber(String number) {
            if(number!=null){
                detailNumber.setText(number);
            }
        }

        @Override
        public void setVeriftState(List<VeriftState> veriftStateList) {
            // A null or empty list leaves every qualification icon at its layout default.
            if(veriftStateList==null||veriftStateList.size()==0){
                return;
            }
            for(int i=0;i<veriftStateList.size();i++){
                VeriftState veriftState=veriftStateList.get(i);
                ImageView imageView=getVeriftImage(veriftState);
                int resID=getResId(veriftState);
                // Entries with an unknown type id, or a state other than "UNVERIFY" or "VERIFY",
                // are skipped.
                if(imageView==null||resID==0){
                    continue;
                }
                imageView.setImageResource(resID);
            }
        }

        @Override
        public void setUserImage(String userImage) {
            //设置司机头像
            ImageLoader.getInstance().displayImage("http://www.freight.example/"+userImage,carImage);
        }

        //返回资质认证图标资源ID
        private int getResId(VeriftState veriftState) {

            // "UNVERIFY" maps to the gray icon and "VERIFY" to the red one; anything else returns
            // 0, which setVeriftState treats as skip.
            String state=veriftState.getState();
            return  state.equals("UNVERIFY")?R.drawable.sidebar_grayok:state
                    .equals("VERIFY")?R.drawable.sidebar_redok:0;
        }
        //返回资质认证图片
        private ImageView getVeriftImage(VeriftState veriftState) {
            String typeID=veriftState.getTypeId();
            // Maps each known type id to its icon view: VIHICLELISENCE to the driving licence,
            // INSURE to insurance, QUALIFICATION to qualification, CERTIFICATION to detailCarOper,
            // and CARID to detailCarShely. An unknown id gives null.
            return typeID.equals("VIHICLELISENCE")? detailImgRunBook:typeID
                    .equals("INSURE")? detailImginsurance:typeID
                    .equals("QUALIFICATION")? detailImgQuali:typeID
                    .equals("CERTIFICATION")? detailCarOper:typeID
                    .equals("CARID")? detailCarShely:null;
        }
        //填充车的信息
        @Override
        public void setCarInfo(CarInfoModel  carInfoModel) {
            if(carInfoModel!=null) {
                // A missing field arrives as the literal text "null", which is shown as 未知.
                if(!"null".equals(carInfoModel.getCarArea())){
                    detailCarArea.setText(carInfoModel.getCarArea());
                }else {
                    detailCarArea.setText("未知");
                }
                if (!"null".equals(carInfoModel.getCarNumber())){
                    detailCarNumber.setText(carInfoModel.getCarNumber());
                }else {
                    detailCarNumber.setText("未知");
                }
                if(!"null".equals(carInfoModel.getCarLen())){
                    // The raw value is divided by 1000 before display; for example "9600" becomes
                    // 9.6 and shows "9.6米". A text value that is not numeric makes parseDouble
                    // throw.
                    detailCarLen.setText(Double.parseDouble(carInfoModel.getCarLen()) / 1000 + "米");
                }else {
                    detailCarLen.setText("未知");
                }
                if(!"null".equals(carInfoModel.getCarWeight())){
                    // Same scaling as the length, for example "5000" gives 5.0 and shows "5.0吨",
                    // since a double always prints with a decimal.
                    detailCarWeight.setText(Double.parseDouble(carInfoModel.getCarWeight()) / 1000 + "吨");
                }else {
                    detailCarWeight.setText("未知");
                }
                if(!"null".equals(carInfoModel.getCarDate())){
                    detailCarYear.setText(carInfoModel.getCarDate());
                }else {
                    detailCarYear.setText("未知");
                }
            }
        }
        //填充评论列表
        @Override
        public void setEvluInfoModels(List<EvluInfoModel>  evluInfoModel) {
            if(evluInfoModel!=null){
                // A new adapter is built on every call instead of updating an existing one.
                detailEvlAdapter = new DetailEvlAdapter(DetailActivity2.this, evluInfoModel);
                detailListEvalution.setAdapter(detailEvlAdapter);
            }
        }

        @Override
        public void setLineInfoModels(List<LineInfoModel> lineInfoModels) {
            if(lineInfoModels!=null){
                detailAdrAdapter=new DetailAdrAdapter(DetailActivity2.this,lineInfoModels);
                detailListRoute.setAdapter(detailAdrAdapter);
            }
        }

        @Override
        public void setMasterInfoModel(MasterInfoModel masterInfoModel) {
            if(masterInfoModel!=null){
                // Saved for phoneClick, which dials this number.
                phoneNumber=masterInfoModel.getPhone();
               detailCarPeople.setText(masterInfoModel.getName());
               detailCarTvPhone.setText(masterInfoModel.getPhone());
            }
        }

        @Override
        public void setPhotos(final List<PicItemModel> photos, String carHeadPhoto) {
            if(photos!=null){
                // The head photo and count label are set only when photos is non-null; for example
                // three photos show "3图".
                ImageLoader.getInstance().displayImage("http://www.freight.example/"+carHeadPhoto,imgCarHead);
                tvNumber.setText(photos.size()+"图");
                imgCarHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping does nothing when there are no photos.
                        if(photos.size()!=0){
                            Intent intent = new Intent(DetailActivity2.this, PicListActivity.class);
                            // The cast needs photos to be an ArrayList at run time; any other List
                            // type throws ClassCastException when the image is tapped.
                            intent.putParcelableArrayListExtra("iPic", (ArrayList) photos);
                            DetailActivity2.this.startActivity(intent);
                        }
                    }
                });
            }
        }
    };
}
