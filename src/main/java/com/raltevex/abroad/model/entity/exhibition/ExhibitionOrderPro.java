/*
 * Holds one order tied to a meeting. It covers the meeting's title, image string, city, address
 * and time, and a person's name, sex, mobile, company and job. It also holds arrival and leave
 * details, the order id, create time, price, display lines, check, refund and QR fields, and two
 * remarks with their time strings. Values are stored and returned as given, with no conversion
 * between related pairs such as Sex and SexStr. The int fields default to 0, and every String,
 * Object and list defaults to null until a setter runs.
 */
package com.raltevex.abroad.model.entity.exhibition;

import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

public class ExhibitionOrderPro extends BaseBean {

    private String MeetingTitle;
    private String MeetingImgStr;
    private String MeetingCity;
    /**
     * MeetingAddress is typed Object, so a caller must check its runtime type before casting. The
     * getter returns it unconverted.
     */
    private Object MeetingAddress;
    private String MeetingTime;
    private String Name;
    private String OrderId;
    private String Remark1;
    private List<String> ShowLines;
    /**
     * AllPrice is kept as a String, so it needs parsing before any arithmetic.
     */
    private String AllPrice;
    /**
     * RemarkTimeStr goes with Remark and Remark1TimeStr with Remark1 by name only. No code here
     * formats or links them.
     */
    private String RemarkTimeStr;
    private String Remark1TimeStr;
    /**
     * IsRefund and CheckStatus are ints with no range enforced here, so any int set is returned as
     * is.
     */
    private int IsRefund;
    /**
     * Sex is a numeric code and SexStr is separate text. Setting one leaves the other unchanged,
     * so both must be set to stay consistent.
     */
    private int Sex;
    private String SexStr;
    private String Mobile;
    private String CompanyName;
    private String Job;
    /**
     * The arrival and leave details are three independent Strings each, for time, style and
     * number. No time text is parsed.
     */
    private String ArriveTime;
    private String ArriveStyle;
    private String ArriveNo;
    private String LeaveTime;
    private String LeaveStyle;
    private String LeaveNo;
    /**
     * CreateTime is plain text with no date parsing, so ordering orders by it compares strings,
     * not instants.
     */
    private String CreateTime;
    private int CheckStatus;
    /**
     * Qr is a string and QrTime a separate int. Nothing here keeps the two consistent.
     */
    private String Qr;
    /**
     * RecommendShow uses a wildcard list, so items come back as Object and need a cast before use.
     */
    private List<?> RecommendShow;
    private int QrTime;
    private String Remark;

    public String getRemarkTimeStr() {
        return RemarkTimeStr;
    }

    public void setRemarkTimeStr(String remarkTimeStr) {
        RemarkTimeStr = remarkTimeStr;
    }

    public String getRemark1TimeStr() {
        return Remark1TimeStr;
    }

    public void setRemark1TimeStr(String remark1TimeStr) {
        Remark1TimeStr = remark1TimeStr;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getRemark1() {
        return Remark1;
    }

    public void setRemark1(String remark1) {
        Remark1 = remark1;
    }

    public List<String> getShowLines() {
        return ShowLines;
    }

    public void setShowLines(List<String> showLines) {
        ShowLines = showLines;
    }

    public String getAllPrice() {
        return AllPrice;
    }

    public void setAllPrice(String allPrice) {
        AllPrice = allPrice;
    }

    public int getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(int isRefund) {
        IsRefund = isRefund;
    }

    public int getQrTime() {
        return QrTime;
    }

    public void setQrTime(int qrTime) {
        QrTime = qrTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getMeetingTitle() {
        return MeetingTitle;
    }

    public void setMeetingTitle(String MeetingTitle) {
        this.MeetingTitle = MeetingTitle;
    }

    public String getMeetingImgStr() {
        return MeetingImgStr;
    }

    public void setMeetingImgStr(String MeetingImgStr) {
        this.MeetingImgStr = MeetingImgStr;
    }

    public String getMeetingCity() {
        return MeetingCity;
    }

    public void setMeetingCity(String MeetingCity) {
        this.MeetingCity = MeetingCity;
    }

    public Object getMeetingAddress() {
        return MeetingAddress;
    }

    public void setMeetingAddress(Object MeetingAddress) {
        this.MeetingAddress = MeetingAddress;
    }

    public String getMeetingTime() {
        return MeetingTime;
    }

    public void setMeetingTime(String MeetingTime) {
        this.MeetingTime = MeetingTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getSexStr() {
        return SexStr;
    }

    public void setSexStr(String SexStr) {
        this.SexStr = SexStr;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String Job) {
        this.Job = Job;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String ArriveTime) {
        this.ArriveTime = ArriveTime;
    }

    public String getArriveStyle() {
        return ArriveStyle;
    }

    public void setArriveStyle(String ArriveStyle) {
        this.ArriveStyle = ArriveStyle;
    }

    public String getArriveNo() {
        return ArriveNo;
    }

    public void setArriveNo(String ArriveNo) {
        this.ArriveNo = ArriveNo;
    }

    public String getLeaveTime() {
        return LeaveTime;
    }

    public void setLeaveTime(String LeaveTime) {
        this.LeaveTime = LeaveTime;
    }

    public String getLeaveStyle() {
        return LeaveStyle;
    }

    public void setLeaveStyle(String LeaveStyle) {
        this.LeaveStyle = LeaveStyle;
    }

    public String getLeaveNo() {
        return LeaveNo;
    }

    public void setLeaveNo(String LeaveNo) {
        this.LeaveNo = LeaveNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(int CheckStatus) {
        this.CheckStatus = CheckStatus;
    }

    public String getQr() {
        return Qr;
    }

    public void setQr(String Qr) {
        this.Qr = Qr;
    }

    /**
     * Returns the stored list reference itself, so changes made through it affect this object.
     */
    public List<?> getRecommendShow() {
        return RecommendShow;
    }

    /**
     * Accepts a list of any element type and stores the reference without copying it.
     */
    public void setRecommendShow(List<?> RecommendShow) {
        this.RecommendShow = RecommendShow;
    }
}
