/*
 * Fetches one car's detail record from the server and hands the parsed pieces to a DetailInfo
 * callback. requestInfo sends the car id, the current user's id and a hashed key. On success, it
 * passes the raw response text to nine private parsers. Each parser re-parses the whole string and
 * extracts one part: car specs, comments, routes, owner, comment count, photos, head image,
 * verification items and user image.
 */
package com.example.cjm.gdwl.detailmodel;

import android.content.Context;
import android.util.Log;

import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.model.VeriftState;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import brilelin.httpmodel.ArrayImp;
import brilelin.httpmodel.datasource.SmallImageImp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import piclist.PicItemModel;

public class DetailRequest implements DetailAction {
    /**
     * Adds three text parameters to an UpServerInfo for the details endpoint and registers the
     * callback that parses the reply and feeds detailInfo. detailInfo is final so that the
     * anonymous callback can capture it.
     */
    @Override
    public void requestInfo(String carID,final DetailInfo detailInfo,Context context) {
         UpServerInfo upServerInfo = new UpServerInfo("http://www.carservice.example/androidcarinfodetails.action?");
        upServerInfo.setText("carId", carID);
        upServerInfo.setText("userId", "" + UserFactory.createUser(context).getUserId());
        // The key is the MD5 of a fixed prefix followed by the same user id, so it differs per
        // user. Both ids come from UserFactory.createUser with the given context.
        upServerInfo.setText("key", Md5Util.MD5("KEY_SALT_PLACEHOLDER"+UserFactory.createUser(context).getUserId()));
        upServerInfo.setRequest(new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                Log.e("dd", responseInfo.result.toString());
                String jsonString = responseInfo.result.toString();
                // The parsers are independent, but all of them run before any setter. A missing
                // key or a bad value therefore stops delivery before detailInfo sees partial data.
                try {
                   CarInfoModel carInfoModel = getCarInfo(jsonString);
                    List<EvluInfoModel> infoModels = getEvluInfo(jsonString);
                    List<LineInfoModel> lineInfoModels = getLinerInfos(jsonString);
                    MasterInfoModel masterInfoModel = getMasterInfo(jsonString);
                    String number = getEvlutionNumber(jsonString);
                    List<PicItemModel> picItemModels = getCarPhotos(jsonString);
                    String headPhotoUrl = getHeadPicture(jsonString);
                    List<VeriftState> veriftStates = getVeriftStates(jsonString);
                    String userUrl =  getPhotoUrl(jsonString);
                    // The count string and the head photo come from their own parsers, not from
                    // the lists passed alongside them.
                    detailInfo.setCarInfo(carInfoModel);
                    detailInfo.setEvluInfoModels(infoModels);
                    detailInfo.setLineInfoModels(lineInfoModels);
                    detailInfo.setMasterInfoModel(masterInfoModel);
                    detailInfo.setEvluNumber(number);
                    detailInfo.setPhotos(picItemModels,headPhotoUrl);
                    detailInfo.setVeriftState(veriftStates);
                    detailInfo.setUserImage(userUrl);
                    Log.e("dd", "执行结束");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("dd",e.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

    }
    /**
     * Returns carUser.userImg, the same field that getMasterInfo stores as the owner photo.
     */
    private String getPhotoUrl(String jsonString) throws JSONException {
        JSONObject object = new JSONObject(jsonString);
        JSONObject carUser = object.getJSONObject("carUser");
        return carUser.getString("userImg");
    }
    /**
     * Builds one VeriftState per entry of verifyItemList, copying state and typeId as strings; an
     * empty array gives an empty list. getJSONArray throws JSONException when the key is missing
     * or is not an array.
     */
    private List<VeriftState> getVeriftStates(String jsonString) throws JSONException {
        List<VeriftState> veriftStates = new ArrayList<>();
        JSONObject object = new JSONObject(jsonString);
        JSONArray verifyList = object.getJSONArray("verifyItemList");
        if(verifyList == null){
            return null;
        }else{
        for(int i=0;i<verifyList.length();i++){
            JSONObject veriftObject = verifyList.getJSONObject(i);
            VeriftState veriftState = new VeriftState();
            veriftState.setState(veriftObject.getString("state"));
            veriftState.setTypeId(veriftObject.getString("typeId"));
            veriftStates.add(veriftState);
        }}
        return veriftStates;
    }

    /**
     * Returns carDetails.bigImg, which setPhotos receives as the head photo alongside the gallery
     * list.
     */
    private String getHeadPicture(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONObject infoObject = jsonObject.getJSONObject("carDetails");
        return infoObject.getString("bigImg");
    }

    /**
     * Reads carDetails and maps its plate, year, length, type id and weight into a CarInfoModel,
     * all as strings, with carTypeId kept as the raw id.
     */
    private CarInfoModel getCarInfo(String jsonString) throws JSONException {
        CarInfoModel carInfoModel = new CarInfoModel();
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONObject infoObject = jsonObject.getJSONObject("carDetails");
        String carNum = infoObject.getString("plateNum");
        // Splits plateNum after its second character: AB12345 gives area AB and number 12345. A
        // plate shorter than two characters makes substring throw StringIndexOutOfBoundsException.
        String carArea = carNum.substring(0,2);
        String carNumber = carNum.substring(2,carNum.length());
        carInfoModel.setCarArea(carArea);
        carInfoModel.setCarNumber(carNumber);
        carInfoModel.setCarDate(infoObject.getString("year"));
        carInfoModel.setCarLen(infoObject.getString("length"));
        carInfoModel.setCarType(infoObject.getString("carTypeId"));
        carInfoModel.setCarWeight(infoObject.getString("weight"));
        return carInfoModel;
    }

    /**
     * Creates one EvluInfoModel per commentList entry. content, trueName and userImg are copied as
     * they are, and inTime is reformatted.
     */
    private List<EvluInfoModel> getEvluInfo(String jsonString) throws JSONException {
        List<EvluInfoModel> evluInfoModels = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONArray commentList = jsonObject.getJSONArray("commentList");
        Log.e("dd", commentList.length() + "verlist");
        for (int i = 0; i < commentList.length(); i++) {
            JSONObject commentObject = commentList.getJSONObject(i);
            EvluInfoModel evluInfoModel = new EvluInfoModel();
            // inTime is expected as a date, a T, then a time. Replacing T with a space gives the
            // yyyy-mm-dd hh:mm:ss layout that Timestamp.valueOf accepts; any other layout makes it
            // throw IllegalArgumentException.
            Timestamp t = Timestamp.valueOf(commentObject.getString("inTime").replace("T"," "));
            // Keeps year, month and day with Chinese unit characters in the device's default time
            // zone, dropping the time of day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            evluInfoModel.setDate(sdf.format(t.getTime()));
            evluInfoModel.setEvlution(commentObject.getString("content"));
            evluInfoModel.setName(commentObject.getString("trueName"));
            evluInfoModel.setPhotoUrl(commentObject.getString("userImg"));
            evluInfoModels.add(evluInfoModel);
        }
        return  evluInfoModels;
    }

    /**
     * Creates one LineInfoModel per lineList entry, with fromCity as the start and toCity as the
     * end.
     */
    private List<LineInfoModel> getLinerInfos(String jsonString) throws JSONException {
        List<LineInfoModel> lineInfoModels = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONArray lineArray = jsonObject.getJSONArray("lineList");
        Log.e("dd", lineArray.toString());
        for (int i = 0; i < lineArray.length(); i++) {
            JSONObject line = lineArray.getJSONObject(i);
            LineInfoModel lineInfoModel = new LineInfoModel();
            lineInfoModel.setEndAdr(line.getString("toCity"));
            // money must be an integer string, or parseInt throws NumberFormatException. The
            // original string, not the parsed number, is shown: 300 gives 300元, 0300 gives 0300元,
            // and 0 or -50 give the fixed placeholder text.
            Integer i_money = Integer.parseInt(line.getString("money"));
            String s_money;
            if(i_money<=0){
               s_money = "待议";
            }else{
                 s_money = line.getString("money")+"元";
            }
            lineInfoModel.setMoney(s_money);
            lineInfoModel.setStrAdr(line.getString("fromCity"));
            lineInfoModels.add(lineInfoModel);
        }
        return lineInfoModels;
    }

    /**
     * Takes the owner's name, phone and photo from carUser, the same object that getPhotoUrl
     * reads.
     */
    private MasterInfoModel getMasterInfo(String jsonString) throws JSONException {
        MasterInfoModel masterInfoModel = new MasterInfoModel();
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONObject masterInfo = jsonObject.getJSONObject("carUser");
        masterInfoModel.setName(masterInfo.getString("trueName"));
        masterInfoModel.setPhone(masterInfo.getString("phone"));
        masterInfoModel.setPhoto(masterInfo.getString("userImg"));
        return masterInfoModel;
    }

    /**
     * Wraps the length of the commentList that getEvluInfo also reads in parentheses: four
     * comments give (4), and none give (0).
     */
    private String getEvlutionNumber(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONArray commentList = jsonObject.getJSONArray("commentList");
        return "(" + commentList.length() + ")";
    }

    /**
     * ArrayImp selects the image array from the response, and each entry is wrapped in a
     * SmallImageImp. Its getInfo becomes the caption and its getLargeImg becomes the image URL.
     */
    private List<PicItemModel>  getCarPhotos(String jsonString) throws JSONException {
        List<PicItemModel> photoList = new ArrayList<>();
        ArrayImp arrayImp  = new ArrayImp(jsonString,ArrayImp.IMGLIST);
        JSONArray jsonArray  = arrayImp.getArray();
        for(int i = 0;i<jsonArray.length();i++){
            SmallImageImp smallImageImp  = new SmallImageImp(jsonArray.getJSONObject(i));
            PicItemModel picItemModel = new PicItemModel();
            // The index is 1-based and the total is the array length, so three images get indexes
            // 1, 2 and 3, each with total 3.
            picItemModel.setIndex(i+1);
            picItemModel.setTotal(jsonArray.length());
            picItemModel.setContent(smallImageImp.getInfo());
            picItemModel.setImgUrl(smallImageImp.getLargeImg());
            photoList.add(picItemModel);
        }
        return photoList;
    }
}
