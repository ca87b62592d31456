/*
 * Callback contract that DetailRequest fills after parsing one car's detail response. It receives
 * car specs, comments, routes, owner, a parenthesised comment count, gallery photos with a
 * separate head image, verification items and the user image. DetailRequest delivers them only
 * after parsing has fully succeeded.
 */
package com.example.cjm.gdwl.detailmodel;

import com.example.cjm.gdwl.model.VeriftState;

import java.util.List;

import piclist.PicItemModel;

/**
 * DetailRequest calls every setter once, in the order declared here, inside its success callback.
 */
public interface DetailInfo {
    /******************车辆规格*********************/
    void setCarInfo(CarInfoModel carInfo);
    /*********************加载评价**************************/
    void setEvluInfoModels(List<EvluInfoModel> evluInfoModels);
    /****************加载路线********************/
    void setLineInfoModels(List<LineInfoModel> lineInfoModels);
    /**********************加载车辆主人信息******************/
    void setMasterInfoModel(MasterInfoModel masterInfoModel);
    /*******************评论条数*********************************/
    void setEvluNumber(String number);
    /**********************车辆照片**********************************/
    void setPhotos(List<PicItemModel> picItemModels,String HeadPhotoUrl);
    /**************************加载验证数据*******************************/
    void setVeriftState(List<VeriftState> veriftStates);
    /**************自己用户的图片 *************************/
    void  setUserImage(String  url);
}
