/*
 * Holds the app's server addresses and endpoint names as constants. A caller joins one of the base
 * addresses with a relative action name. For example, LoadNewApk posts to CHECKIP + GET_VERSION,
 * and both adapters prefix image paths with CARIMAGE. Several action names appear under two
 * constants with the same value, so either constant reaches the same endpoint. The last two
 * constants name the local folder and file for a downloaded update package.
 */
package com.example.cjm.gdwl.Util;

/***
 * 注释:  此类为获取后台接口，版本更新和基础数据的存储地址
 *
 *
 */
public  class IP {
    /**
     * The only base address using HTTPS; LoadNewApk uses it both for the version check and as the
     * prefix of the update download URL.
     */
    public static final String CHECKIP = "https://www.cargo.example/";//检测更新
    public static final String IMG_USERPHOTO = "";//用户头像
    public static final String ADDRESS = "http://www.cargo.example/";  //基础数据－－－存放目录
    /**
     * Each base ends with a slash, so paths appended to it are joined without adding one.
     */
    public static final String CARIMAGE ="http://www.cargo.example/";//车辆图片存放目录
    public static final String CLIENTIMG = "http://www.cargo.example/";


    /**
     * Action names are relative with no leading slash; they only form a full address once appended
     * to a base above.
     */
    public static final String LOGIN="androidlogin.action";    //登录
    public static final String REGISTER="androidreg.action";   //注册
    public static final String FORGET="androidresetpsw.action";//找回密码
    /**
     * Same value as FORGET, so both constants resolve to one endpoint.
     */
    public static final String RESET_PWD="androidresetpsw.action";
    public static final String BECOME="androidbecar.action";  //成为车主
    public static final String CARDETAIL="androidcarinfodetails.action"; //车辆审核详细信息
    /**
     * Same value as CARDETAIL.
     */
    public static final String DETAIL_ACTION="androidcarinfodetails.action"; //运单详情
    public static final String VERIFTITEM="verifyitempersonlist.action"; //车辆审核
    public static final String SEARCHCAR="androidcarinfo.action";//找车
    public static final String GETCOMMENT="androidcommentlist.action";//评论显示
    public static final String GETIMAGE="http://www.cargo.example/";
    public static final String ADDCOMMENT="androidaddcomment.action";//增加评论
    public static final String GET_VERSION="androidcheckversion.action"; //版本检测
    public static final String CARPERSON="androidcarperson.action";   //司机排名数据
    public static final String ADD_CARROADS="androidaddline.action"; //新增支持路线
    public static final String DELETE_ROAD="androiddelline.action";  //删除支持路线
    public static final String GET_PROVINCE="getprovince.action";            //拉取省份数据
    public static final String GET_CITY="getcity.action";            //拉取市区数据
    public static final String PHONE_CHECK="phonecheck.action";
    public static final String SEND_MSG="androidsendmsg.action";
    public static final String ADDCAR="androidaddcar.action";

    public static final String CHECKPLATE="checkplatenum.action";
    public static final String ADDCARIMG="addcarimg.action";
    public static final String ADDAUDIT="addverifyitem.action";
    public static final String ALIPAYSUCCESSNOTIFY_ACTION="alipaysuccessnotify.action";
    /**
     * Same value as ALIPAYSUCCESSNOTIFY_ACTION, differing only in letter case of the name.
     */
    public static final String alipaysuccessnotify_action="alipaysuccessnotify.action";
    public static final String CARIMGLIST_ACTION="carimglist.action";
    public static final String DELCARIMG_ACTION="delcarimg.action";
    public static final String FAILURELIPAY_ACTION="failurealipay.action";
    public static final String FEEDBACK_ACTION="feedback.action";
    public static final String GET_CITY_CODE="getcitybycityname.action";
    public static final String LAMPSTRING_ACTION="lampstring.action";
    public static final String REWARDDETAILS_ACTION="rewarddetails.action";
    public static final String SIGNCHEKC_ACTION="signcheck.action";
    public static final String SIGNIN_ACTION="signin.action";
    public static final String COMMODITYLIST_ACTION="commoditylist.action";//查询活动商品信息
    public static final String COMPUTEMETHOD_ACTION="computemethod.action";//查询兑奖所需要的中央点券计算方式
    public static final String REWARDOFFER_ACTION="rewardoffer.action";//新增或修改报价信息
    public static final String REWARDOFFERLIST_ACTION="rewardofferlist.action";//////报价列表（查询全部记录）
    public static final String OFFERADDRESS_ACTION="offeraddress.action";//查询物流企业信息
    public static final String CREATEALIPAY_ACTION="createalipay.action";////////创建充值订单
    public static final String REVIEWREWARDPAGELIST_ACTION="reviewrewardpagelist.action";//查看中奖记录
    public static final String ADDADRESS_ACTION="addaddress.action";//////////奖励兑换  （添加本人地址）
    public static final String ACCEPTREWARD_ACTION="acceptreward.action";///////////接受奖励（更改发货单状态）
    public static final String LOCATION_INFO="androidlocation.action";//接受后台发送给所有客户端的坐标
    public static final String GET_EMAIL_NUMBER="mailchecknum.action";//获取邮箱数量
    public static final String GET_EMAIL_LIST="mailpagelist.action";//获取邮箱列表
    public static final String SEND_READ_STATE="readmail.action";//更改邮箱读取状态
    public static final String DELETE_EMAIL="delmail.action";//删除邮件

    public static final String GET_PERSONROADSLIST="linepersonlist.action";//个人发货单管理列表
    public static final String SEND_IMAGE="androiduserimg.action";//发送头像到后台
    /**
     * CITY and PROVINCE repeat the values of GET_CITY and GET_PROVINCE.
     */
    public static final String CITY="getcity.action";  //获取市区
    public static final String PROVINCE="getprovince.action";   //获取省
    /**
     * Starts with a slash; LoadNewApk appends it straight to the external storage path to create
     * the folder.
     */
    public static final String apkParentPath/*新版本存放路径*/ = "/huiyunApk";
    /**
     * Joined under apkParentPath to form the file the update is written to.
     */
    public static final String apkName/*新版本apk名*/ = "huiyun.apk";
}
