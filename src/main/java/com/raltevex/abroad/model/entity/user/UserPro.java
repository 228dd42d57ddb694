/*
 * Serializable data holder for a user that merges basic account, identity check, VIP, IM and
 * company fields into one flat object with paired accessors and no logic. Draft can hold a second
 * UserPro, with IsDraft kept as a separate int flag, so a record may nest another record of its
 * own type. Fields are set and read independently: no setter updates a related field, such as
 * SexStr for Sex or LogoStr for Logo. Java serialization of a filled instance also serializes
 * Draft and every element of BussinessPicList, so those must be serializable as well.
 */
package com.raltevex.abroad.model.entity.user;

import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.views.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 用户
 */
public class UserPro extends BaseBean implements Serializable {

//    {
//        "Token": "<token>",
//            "Id": "用户id",
//            "CreateTime": "yyyy-MM-dd HH:mm:ss",
//            "UserName": "用户昵称",
//            "RealName": "真实姓名",
//            "Sex": 0 /0未知 1男2女,
//            "Birthday": "yyyy-MM-dd",
//            "DepartmentId": "部门id",
//            "NickName": "微信昵称",
//            "HeadImg": "微信头像",
//            "ConfirmStatus": 0, //实名认证状态,0=未认证,1=待审核,2=已认证,3=认证被拒,4=未完善公司
//            "UserType": 1 // 用户类型,1普通用户,2管理员,3，招商员
//            "Mobile": "手机号码"
//    }
//    ------------身份认证---------
//    {
//        "Id": "用户id",
//            "Name": "真是姓名",
//            "Job": "工作",
//            "Sex": "性别, 跟用户基本信息中性别一致",
//            "BirthYear": "出生年份",
//            "BirthMonthDay": "出生日-月份如:12.25",
//            "BirthDay": "出生日期 yyyy-MM-dd",
//            "CompanyName": "公司名称",
//            "CompanyId": "公司id",
//            "BusinessInfo": "营业执照信息",
//            "BussinessPic": "营业执照图片id",
//            "BussinessPicStr": "营业执照图片路径",
//            "IsLegal": 0, //法人授权书,1=提交,0=未提交
//            "IsController": 0, //实际控制人授权书,1=提交,0=未提交
//            "ControllerPic": "实际控制人授权书id",
//            "ControllerPicStr": "实际控制人授权书路径",
//            "VIP": 0, //VIP标志，1为是，0为否
//            "HeadImgStr":"用户头像图片路径"
//}
    private String Token;
    /**
     * Token is a plain, non-transient String field, so Java serialization writes it out along with
     * the rest of the object.
     */
    private String Id;
    private String CreateTime;
    private String UserName;
    private String RealName;
    /**
     * Sex is the int code; SexStr further down is a separate string that setSex does not touch.
     */
    private int Sex;
    private String Birthday;
    private String DepartmentId;
    private String NickName;
    private String HeadImg;
    /**
     * ConfirmStatus is stored without a range check, and any int given to setConfirmStatus is
     * kept.
     */
    private int ConfirmStatus;
    /**
     * Nothing here checks this value against the constants of the UserType class; the int is
     * stored as given.
     */
    private int UserType;       //1普通用户,2管理员,3，招商员
    private String Mobile;
    /**
     * Cash is a String, so callers must parse it before arithmetic and must handle null when it
     * was never set.
     */
    private String Cash;   //现金
    private String PicStr;
    /**
     * IM通讯id
     */
    private String TxIMAccount;
    /**
     * IM通讯签名
     */
    private String TxUserSign;
    /**
     * 用户描述
     */
    private String Description;

    //vip 信息
    private int VIP;
    /**
     * VIPValidTime is a plain string; nothing here compares it with the current time or with VIP.
     */
    private String VIPValidTime;
    //实名认证信息
    /**
     * 出生年份
     */
    private String BirthYear;
    /**
     * 出生日-月份如:12.25
     */
    private String BirthMonthDay;
    /**
     * 真是姓名
     */
    private String Name;
    /**
     * 工作
     */
    private String Job;
    /**
     * IsManager is an int flag stored as given, with no link to UserType.
     */
    private int IsManager;

    private String HeadImgStr;
    /**
     * Tel is separate from Mobile; setting one leaves the other unchanged.
     */
    private String Tel;
    //BussinessPic": 营业执照图片id,
    private String BussinessPic;
    //BussinessPicStr": 营业执照图片路径,
    private String BussinessPicStr;
    //票据图片列表
    private List<PhotoSendPo> BussinessPicList;
    //这个是登录后推送id
    private String JpushId;
    /**
     * SexStr is never derived from Sex, so the two can disagree unless the caller sets both.
     */
    private String SexStr;
    private String CompanyId;       // 公司id
    private String CompanyName;     // 公司名称
    //----------------------------公司信息-----------------------------
    private String Logo;
    //LogoStr": "公司Logo图片路径",
    private String LogoStr;
    private String City;             //城市
    private String Address;         // 公司地址
    /**
     * CityCode and City are independent strings; neither is looked up from the other.
     */
    private String CityCode;
    //  "Descreble": "公司详情",
    private String Descreble;
    private String WebUrl;
    /**
     * Margin is a double and reads as 0.0 when it was never set.
     */
    private double Margin;
    /**
     * StaffCount is a String here, unlike the int field of the same name in CompanyInfoPo, so
     * numeric use needs parsing and a null check.
     */
    private String StaffCount; //课件数量
    /**
     * ProjectCount and HasBuyProject are ints stored as given; neither is counted from a list in
     * this class.
     */
    private int ProjectCount;
    //获取购买的展会的数量
    private int HasBuyProject;
    private String Unit;
    /**
     * IsDraft is kept apart from Draft, and setting one neither sets nor clears the other, so
     * callers keep them in step.
     */
    private int IsDraft;
    /**
     * Draft holds another UserPro, which may itself hold a Draft; the getter returns that nested
     * object itself, so edits through it change this record's draft.
     */
    private UserPro Draft;
    /**
     * FaceShowImgStr and the ThumbStr fields are separate strings with no link to the full-size
     * paths they sit beside.
     */
    private String FaceShowImgStr;
    private String BussinessPicThumbStr;
    private String ControllerPicThumbStr;
    private String LogoThumbStr;
    /**
     * ControllerName and LegalName are independent of IsController and IsLegal; none of them is
     * set from another.
     */
    private String ControllerName;
    private String LegalName;
    //是否可以支付
    private int CanPay;
    //绑定二维码
    private String QR;

    public String getQR() {
        return QR;
    }

    public void setQR(String QR) {
        this.QR = QR;
    }

    public String getControllerName() {
        return ControllerName;
    }

    public void setControllerName(String controllerName) {
        ControllerName = controllerName;
    }

    public String getLegalName() {
        return LegalName;
    }

    public void setLegalName(String legalName) {
        LegalName = legalName;
    }

    public int getIsDraft() {
        return IsDraft;
    }

    public void setIsDraft(int isDraft) {
        IsDraft = isDraft;
    }

    /**
     * Returns null when no draft was set, so callers must check before reading through it.
     */
    public UserPro getDraft() {
        return Draft;
    }

    public void setDraft(UserPro draft) {
        Draft = draft;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are shared with this object.
     */
    public List<PhotoSendPo> getBussinessPicList() {
        return BussinessPicList;
    }

    public void setBussinessPicList(List<PhotoSendPo> bussinessPicList) {
        BussinessPicList = bussinessPicList;
    }

    public String getFaceShowImgStr() {
        return FaceShowImgStr;
    }

    public void setFaceShowImgStr(String faceShowImgStr) {
        FaceShowImgStr = faceShowImgStr;
    }

    public String getBussinessPicThumbStr() {
        return BussinessPicThumbStr;
    }

    public void setBussinessPicThumbStr(String bussinessPicThumbStr) {
        BussinessPicThumbStr = bussinessPicThumbStr;
    }

    public String getControllerPicThumbStr() {
        return ControllerPicThumbStr;
    }

    public void setControllerPicThumbStr(String controllerPicThumbStr) {
        ControllerPicThumbStr = controllerPicThumbStr;
    }

    public String getLogoThumbStr() {
        return LogoThumbStr;
    }

    public void setLogoThumbStr(String logoThumbStr) {
        LogoThumbStr = logoThumbStr;
    }

    public int getProjectCount() {
        return ProjectCount;
    }

    public void setProjectCount(int projectCount) {
        ProjectCount = projectCount;
    }

    public int getHasBuyProject() {
        return HasBuyProject;
    }

    public void setHasBuyProject(int hasBuyProject) {
        HasBuyProject = hasBuyProject;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getLogoStr() {
        return LogoStr;
    }

    public void setLogoStr(String logoStr) {
        LogoStr = logoStr;
    }

    public String getBusinessInfo() {
        return BusinessInfo;
    }

    public void setBusinessInfo(String businessInfo) {
        BusinessInfo = businessInfo;
    }

    //营业执照信息
    private String BusinessInfo;


    public double getMargin() {
        return Margin;
    }

    public void setMargin(double margin) {
        Margin = margin;
    }

    public String getStaffCount() {
        return StaffCount;
    }

    public void setStaffCount(String staffCount) {
        StaffCount = staffCount;
    }

    public String getDescreble() {
        return Descreble;
    }

    public void setDescreble(String descreble) {
        Descreble = descreble;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getIsManager() {
        return IsManager;
    }

    public void setIsManager(int isManager) {
        IsManager = isManager;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getCanPay() {
        return CanPay;
    }

    public void setCanPay(int canPay) {
        CanPay = canPay;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public int getConfirmStatus() {
        return ConfirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        ConfirmStatus = confirmStatus;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(String birthYear) {
        BirthYear = birthYear;
    }

    public String getBirthMonthDay() {
        return BirthMonthDay;
    }

    public void setBirthMonthDay(String birthMonthDay) {
        BirthMonthDay = birthMonthDay;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public String getHeadImgStr() {
        return HeadImgStr;
    }

    public void setHeadImgStr(String headImgStr) {
        HeadImgStr = headImgStr;
    }

    public String getJpushId() {
        return JpushId;
    }

    public void setJpushId(String jpushId) {
        JpushId = jpushId;
    }

    public String getSexStr() {
        return SexStr;
    }

    public void setSexStr(String sexStr) {
        SexStr = sexStr;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public int getVIP() {
        return VIP;
    }

    /**
     * this. is required because the parameter VIP shadows the field; otherwise the field would
     * never change.
     */
    public void setVIP(int VIP) {
        this.VIP = VIP;
    }

    public String getVIPValidTime() {
        return VIPValidTime;
    }

    public void setVIPValidTime(String VIPValidTime) {
        this.VIPValidTime = VIPValidTime;
    }

    /**
     * Reads BirthDay, which is a separate field from Birthday; both accessor pairs compile because
     * Java names are case-sensitive, and each getter reads only its own field.
     */
    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    /**
     * IsLegal and IsController are int flags stored as given, with no check against ControllerPic
     * or ControllerPicStr.
     */
    public int getIsLegal() {
        return IsLegal;
    }

    public void setIsLegal(int isLegal) {
        IsLegal = isLegal;
    }

    public int getIsController() {
        return IsController;
    }

    public void setIsController(int isController) {
        IsController = isController;
    }

    public String getBussinessPic() {
        return BussinessPic;
    }

    public void setBussinessPic(String bussinessPic) {
        BussinessPic = bussinessPic;
    }

    public String getBussinessPicStr() {
        return BussinessPicStr;
    }

    public void setBussinessPicStr(String bussinessPicStr) {
        BussinessPicStr = bussinessPicStr;
    }

    public String getControllerPic() {
        return ControllerPic;
    }

    public void setControllerPic(String controllerPic) {
        ControllerPic = controllerPic;
    }

    public String getControllerPicStr() {
        return ControllerPicStr;
    }

    public void setControllerPicStr(String controllerPicStr) {
        ControllerPicStr = controllerPicStr;
    }

    /**
     * These five fields are declared after their accessors, which Java allows because field order
     * matters only for initializers.
     */
    private String BirthDay;
    private int IsLegal;
    private int IsController;
    private String ControllerPic;
    private String ControllerPicStr;

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    /**
     * Returns null when Cash was never set, and never a parsed number.
     */
    public String getCash() {
        return Cash;
    }

    public void setCash(String cash) {
        Cash = cash;
    }

    public String getPicStr() {
        return PicStr;
    }

    /**
     * The parameter shares the field's name, so this. is needed; the same holds for the three
     * setters below.
     */
    public void setPicStr(String PicStr) {
        this.PicStr = PicStr;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getTxIMAccount() {
        return TxIMAccount;
    }

    public void setTxIMAccount(String TxIMAccount) {
        this.TxIMAccount = TxIMAccount;
    }

    public String getTxUserSign() {
        return TxUserSign;
    }

    public void setTxUserSign(String TxUserSign) {
        this.TxUserSign = TxUserSign;
    }
}
