/*
 * Holds one exhibition record as plain fields. Each field has a getter and setter that store and
 * return the value unchanged, with no checks, conversions or derived values. The record can nest
 * banners, guest users and further ExhibitionPro records through its list fields, so one object
 * may hold a small tree of entries. Primitive fields start at 0 or false and all reference fields
 * start as null until a setter runs, so callers must test strings and lists for null before use.
 */
package com.raltevex.abroad.model.entity.exhibition;

import com.raltevex.abroad.model.entity.home.BannerPro;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

public class ExhibitionPro extends BaseBean {

    private String Id;
    private String Title;
    private String City;
    private String Address;
    /**
     * StartTime, ValidTime, CreateTime and time are kept as strings, so any ordering or comparison
     * needs the caller to parse them in whatever format the value arrived in.
     */
    private String StartTime;
    private String ValidTime;
    /**
     * Category is a plain int with no codes defined in this class, and it reads 0 when never set.
     */
    private int Category;
    private String OrganizeDescribe;
    private String Invoice;
    private String ShowImgStr;
    private String Notice;
    private String Schedule;
    private String Guide;
    private String SignInId;
    /**
     * Declared as Object, so it keeps whatever the setter received; readers must check its runtime
     * type before casting, unlike ShowImgStr and ShowImgUrl, which are declared as String.
     */
    private Object ShowImg;
    private String ShowImgUrl;
    private String RuleUrl;
    private String Describle;
    private String MeetingId;//会议Id
    private int MySignStatus;
    private String Qr;//可以签到显示二维码
    private String WebUrl;
    /**
     * A record whose status was never set reads 0 here, which is outside the 1 to 5 range the
     * comment lists, so 0 means no status was filled in rather than any listed state.
     */
    private int Status; //1待审核2审核未通过3未开始4进行中 5已结束
    /**
     * As with Status, 0 is not a listed value, so a 0 here means the field was never set.
     */
    private int SignStatus; //1未签到2已签到
    private String InvoiceUrl;
    private String OrganizeDescribeUrl;
    private List<BannerPro> BannerList;
    private List<UserPro> Guests;
    /**
     * Here the int default 0 is the same as the listed not-collected value, so a missing value and
     * an explicit 0 cannot be told apart.
     */
    private int CollectStatus;//0未收藏1已收藏
    /**
     * Stored as a binary double, so decimal prices may not be exact; for example 0.1 plus 0.2
     * gives 0.30000000000000004, and display code has to round.
     */
    private double Price;//价格
    //异常签到
    private boolean ScanSignStatus;//true扫码签到
    private String ShareUrl;
    private int PubStatus;
    private String CreateTime;
    private String NoticeUrl;
    private String ScheduleUrl;
    private String GuideUrl;
    private String DescribleUrl;
    private int HasYue;
    /**
     * Count and HasCount are independent ints, and nothing in this class relates one to the other
     * or keeps HasCount within Count.
     */
    private int Count;
    private int HasCount;
    private int AllowPay;
    private String ForewordUrl;
    private String time;
    /**
     * Holds child records of the same type, so an instance can nest others to any depth, and each
     * child may carry its own list.
     */
    private List<ExhibitionPro> list;
    private String dateStr;//活动日期
    /**
     * percentStr, dateStr, allTimeStr, timeStr and allTime are ready-made strings; this class does
     * not compute any of them from Count, HasCount or the time fields.
     */
    private String percentStr;//究竟百分比
    private String allTimeStr;//全部时段
    private String timeStr;
    private String allTime;
    /**
     * IsEnd is kept apart from Status, whose listed value 5 also marks an end, and nothing here
     * keeps the two in step.
     */
    private int IsEnd;

    /**
     * The getter uses the "is" prefix because the field is a boolean.
     */
    public boolean isScanSignStatus() {
        return ScanSignStatus;
    }

    public void setScanSignStatus(boolean scanSignStatus) {
        ScanSignStatus = scanSignStatus;
    }

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getAllTimeStr() {
        return allTimeStr;
    }

    public void setAllTimeStr(String allTimeStr) {
        this.allTimeStr = allTimeStr;
    }

    public String getPercentStr() {
        return percentStr;
    }

    public void setPercentStr(String percentStr) {
        this.percentStr = percentStr;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public List<ExhibitionPro> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getList.
     */
    public void setList(List<ExhibitionPro> list) {
        this.list = list;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public int getPubStatus() {
        return PubStatus;
    }

    public void setPubStatus(int pubStatus) {
        PubStatus = pubStatus;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getNoticeUrl() {
        return NoticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        NoticeUrl = noticeUrl;
    }

    public String getScheduleUrl() {
        return ScheduleUrl;
    }

    public void setScheduleUrl(String scheduleUrl) {
        ScheduleUrl = scheduleUrl;
    }

    public String getGuideUrl() {
        return GuideUrl;
    }

    public void setGuideUrl(String guideUrl) {
        GuideUrl = guideUrl;
    }

    public String getDescribleUrl() {
        return DescribleUrl;
    }

    public void setDescribleUrl(String describleUrl) {
        DescribleUrl = describleUrl;
    }

    public int getHasYue() {
        return HasYue;
    }

    public void setHasYue(int hasYue) {
        HasYue = hasYue;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getHasCount() {
        return HasCount;
    }

    public void setHasCount(int hasCount) {
        HasCount = hasCount;
    }

    public int getAllowPay() {
        return AllowPay;
    }

    public void setAllowPay(int allowPay) {
        AllowPay = allowPay;
    }

    public String getForewordUrl() {
        return ForewordUrl;
    }

    public void setForewordUrl(String forewordUrl) {
        ForewordUrl = forewordUrl;
    }

    public int getMySignStatus() {
        return MySignStatus;
    }

    public void setMySignStatus(int mySignStatus) {
        MySignStatus = mySignStatus;
    }

    public String getMeetingId() {
        return MeetingId;
    }

    public void setMeetingId(String meetingId) {
        MeetingId = meetingId;
    }

    public String getQr() {
        return Qr;
    }

    public void setQr(String qr) {
        Qr = qr;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getCollectStatus() {
        return CollectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        CollectStatus = collectStatus;
    }

    public List<UserPro> getGuests() {
        return Guests;
    }

    /**
     * Stores the given reference, so the caller and this record share one guest list.
     */
    public void setGuests(List<UserPro> guests) {
        Guests = guests;
    }

    public List<BannerPro> getBannerList() {
        return BannerList;
    }

    /**
     * Stores the given reference, so the caller and this record share one banner list.
     */
    public void setBannerList(List<BannerPro> bannerList) {
        BannerList = bannerList;
    }

    public String getOrganizeDescribeUrl() {
        return OrganizeDescribeUrl;
    }

    public void setOrganizeDescribeUrl(String organizeDescribeUrl) {
        OrganizeDescribeUrl = organizeDescribeUrl;
    }

    public String getInvoiceUrl() {
        return InvoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        InvoiceUrl = invoiceUrl;
    }

    public int getSignStatus() {
        return SignStatus;
    }

    public void setSignStatus(int signStatus) {
        SignStatus = signStatus;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public String getId() {
        return Id;
    }

    /**
     * The "this." prefix is needed because the parameter Id has the same name as the field;
     * without it the assignment would write the parameter to itself and the field would stay null.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getShowImgStr() {
        return ShowImgStr;
    }

    public void setShowImgStr(String ShowImgStr) {
        this.ShowImgStr = ShowImgStr;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getValidTime() {
        return ValidTime;
    }

    public void setValidTime(String ValidTime) {
        this.ValidTime = ValidTime;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
    }

    public String getOrganizeDescribe() {
        return OrganizeDescribe;
    }

    public void setOrganizeDescribe(String OrganizeDescribe) {
        this.OrganizeDescribe = OrganizeDescribe;
    }

    public String getInvoice() {
        return Invoice;
    }

    public void setInvoice(String Invoice) {
        this.Invoice = Invoice;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String Notice) {
        this.Notice = Notice;
    }

    public String getSchedule() {
        return Schedule;
    }

    public void setSchedule(String Schedule) {
        this.Schedule = Schedule;
    }

    public String getGuide() {
        return Guide;
    }

    public void setGuide(String Guide) {
        this.Guide = Guide;
    }

    public String getSignInId() {
        return SignInId;
    }

    public void setSignInId(String SignInId) {
        this.SignInId = SignInId;
    }

    public int getIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(int isEnd) {
        IsEnd = isEnd;
    }

    /**
     * Returns the raw Object exactly as it was set, or null if it was never set.
     */
    public Object getShowImg() {
        return ShowImg;
    }

    public void setShowImg(Object ShowImg) {
        this.ShowImg = ShowImg;
    }

    public String getShowImgUrl() {
        return ShowImgUrl;
    }

    public void setShowImgUrl(String ShowImgUrl) {
        this.ShowImgUrl = ShowImgUrl;
    }

    public String getRuleUrl() {
        return RuleUrl;
    }

    public void setRuleUrl(String RuleUrl) {
        this.RuleUrl = RuleUrl;
    }

    /**
     * Returns the plain text value; its link form is kept separately in DescribleUrl, and the two
     * are not synchronised.
     */
    public String getDescrible() {
        return Describle;
    }

    public void setDescrible(String Describle) {
        this.Describle = Describle;
    }
}
