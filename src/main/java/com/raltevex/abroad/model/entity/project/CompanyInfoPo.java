/*
 * Plain data holder for a company record: private fields with one getter and setter each, with no
 * validation and no derived values. The same type also serves as a page wrapper, because Total and
 * List hold a count and a list of further CompanyInfoPo records, while Projects and FileList nest
 * project and document records. Setters store the given reference and getters return it directly,
 * so lists are shared with the caller rather than copied. Fields that are never set keep Java
 * defaults: null for strings and lists, 0 for ints and 0.0 for Margin.
 */
package com.raltevex.abroad.model.entity.project;

import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

/**
 * Desc: 公司详情
 */
public class CompanyInfoPo extends BaseBean {

    /**
     * Id : XX
     * Name : 公司名称
     * Logo : 公司Logo图片路径
     * Descreble : 公司简介
     * Tel : 公司联系方式
     * Address : 公司地址
     * WebUrl : 公司主页
     * Star : 3
     * Projects: [
     * {
     * "Id": "项目id",
     * "Name": "项目名称",
     * "Remark": "项目备注",
     * "FileList": 项目文档,
     * "CreateTime": "项目发布日期",
     * "PubStatus": 0 //项目状态,0=待审核,1=通过,2=不通过,3=已被购买,4=已经下架(投资支持)
     * "BannerList":图片详情列表
     * }
     * ]
     * Total
     * List
     */
    private String PId;
    /**
     * Company id, kept apart from PId; neither value is derived from or checked against the other.
     */
    private String Id;
    private String Name;
    /**
     * LogoStr, Logo and LogoThumbStr are three independent strings, and setting one leaves the
     * other two unchanged.
     */
    private String LogoStr;
    private String Descreble;
    private String Tel;
    private String Address;
    private String WebUrl;
    /**
     * Margin is the only floating-point field in this class and reads as 0.0 when it was never
     * set.
     */
    private double Margin;
    /**
     * StaffCount and Capital are ints, so an unset value and a real zero both read as 0 and cannot
     * be told apart.
     */
    private int StaffCount;
    private String Code;
    private String Category;
    private String Legal;
    private int Capital;
    private String RegTime;
    private String StartTime;
    private String EndTime;
    private String RegDepartment;
    private String ConfirmTime;
    /**
     * RegStatus is an int code with no range check; any value passed to setRegStatus is stored.
     */
    private int RegStatus;
    private String BusinessScope;
    private String CityCode;
    private String CityName;
    /**
     * CompanyType and Star are stored exactly as given, so callers must handle unexpected codes or
     * ratings themselves.
     */
    private int CompanyType;
    private int Star;
    private List<ProjectInfoPo> Projects;//项目集合
    private int StaticNum;
    /**
     * BussinessPic, BussinessPicStr, BussinessPicThumbStr and BussinessPicList are not linked in
     * code; each is set and read on its own.
     */
    private String BussinessPic;
    private String BussinessPicStr;
    private String Logo;
    private String BusinessInfo;
    private String City;
    private String LinkName;
    private String LinkMobile;
    /**
     * ChildOrgCount is an int stored as given and is not computed from List or from any other
     * field.
     */
    private int ChildOrgCount;
    private String Unit;
    private String BusinessInfoUrl;
    private String DescrebleUrl;
    private String LogoThumbStr;
    private String BussinessPicThumbStr;
    /**
     * 营业执照图片列表
     */
    private List<PhotoSendPo> BussinessPicList;
    /**
     * With List, Total turns this record into a page of companies; it is stored as given and never
     * compared with the size of List.
     */
    private int Total;
    /**
     * Company-level documents, using the same ProjectLawInfoPo element type that ProjectInfoPo
     * uses for its own FileList.
     */
    private List<ProjectLawInfoPo> FileList;
    /**
     * A field named List does not clash with the type java.util.List, because Java keeps type
     * names and variable names apart; inside getList and setList the bare name List means this
     * field.
     */
    private List<CompanyInfoPo> List;

    public String getPId() {
        return PId;
    }

    public void setPId(String PId) {
        this.PId = PId;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it is also seen through
     * this object.
     */
    public List<PhotoSendPo> getBussinessPicList() {
        return BussinessPicList;
    }

    public void setBussinessPicList(List<PhotoSendPo> bussinessPicList) {
        BussinessPicList = bussinessPicList;
    }

    public int getTotal() {
        return Total;
    }

    /**
     * The parameter total differs in case from the field Total, so a plain assignment reaches the
     * field without this.
     */
    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Returns null when no page list was set, so callers that iterate must check first.
     */
    public List<CompanyInfoPo> getList() {
        return List;
    }

    public void setList(List<CompanyInfoPo> list) {
        List = list;
    }

    public String getBussinessPicThumbStr() {
        return BussinessPicThumbStr;
    }

    public void setBussinessPicThumbStr(String bussinessPicThumbStr) {
        BussinessPicThumbStr = bussinessPicThumbStr;
    }

    public String getLogoThumbStr() {
        return LogoThumbStr;
    }

    public void setLogoThumbStr(String logoThumbStr) {
        LogoThumbStr = logoThumbStr;
    }

    public String getDescrebleUrl() {
        return DescrebleUrl;
    }

    public void setDescrebleUrl(String descrebleUrl) {
        DescrebleUrl = descrebleUrl;
    }

    public String getBusinessInfoUrl() {
        return BusinessInfoUrl;
    }

    public void setBusinessInfoUrl(String businessInfoUrl) {
        BusinessInfoUrl = businessInfoUrl;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public List<ProjectLawInfoPo> getFileList() {
        return FileList;
    }

    public void setFileList(List<ProjectLawInfoPo> fileList) {
        FileList = fileList;
    }

    public int getChildOrgCount() {
        return ChildOrgCount;
    }

    public void setChildOrgCount(int childOrgCount) {
        ChildOrgCount = childOrgCount;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        LinkName = linkName;
    }

    public String getLinkMobile() {
        return LinkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        LinkMobile = linkMobile;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getBusinessInfo() {
        return BusinessInfo;
    }

    public void setBusinessInfo(String businessInfo) {
        BusinessInfo = businessInfo;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLogoStr() {
        return LogoStr;
    }

    public void setLogoStr(String logoStr) {
        LogoStr = logoStr;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    /**
     * Returns 0.0 both for an unset margin and for an explicit zero.
     */
    public double getMargin() {
        return Margin;
    }

    public void setMargin(double margin) {
        Margin = margin;
    }

    public int getStaffCount() {
        return StaffCount;
    }

    public void setStaffCount(int staffCount) {
        StaffCount = staffCount;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getLegal() {
        return Legal;
    }

    public void setLegal(String legal) {
        Legal = legal;
    }

    /**
     * Capital is an int, so only whole amounts can be held here.
     */
    public int getCapital() {
        return Capital;
    }

    public void setCapital(int capital) {
        Capital = capital;
    }

    public String getRegTime() {
        return RegTime;
    }

    public void setRegTime(String regTime) {
        RegTime = regTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getRegDepartment() {
        return RegDepartment;
    }

    public void setRegDepartment(String regDepartment) {
        RegDepartment = regDepartment;
    }

    public String getConfirmTime() {
        return ConfirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        ConfirmTime = confirmTime;
    }

    public int getRegStatus() {
        return RegStatus;
    }

    public void setRegStatus(int regStatus) {
        RegStatus = regStatus;
    }

    public String getBusinessScope() {
        return BusinessScope;
    }

    public void setBusinessScope(String businessScope) {
        BusinessScope = businessScope;
    }

    public int getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(int companyType) {
        CompanyType = companyType;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    /**
     * Returns the shared list or null; a missing list and an empty one are different cases for
     * callers.
     */
    public List<ProjectInfoPo> getProjects() {
        return Projects;
    }

    public void setProjects(List<ProjectInfoPo> projects) {
        Projects = projects;
    }

    public String getCityName() {
        return CityName;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
     */
    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityCode() {
        return CityCode;
    }

    /**
     * As in setCityName, this.CityCode is what reaches the field past the parameter of the same
     * name.
     */
    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public int getStaticNum() {
        return StaticNum;
    }

    /**
     * this. is needed here because the parameter StaticNum shadows the field StaticNum.
     */
    public void setStaticNum(int StaticNum) {
        this.StaticNum = StaticNum;
    }

    public String getBussinessPic() {
        return BussinessPic;
    }

    public void setBussinessPic(String BussinessPic) {
        this.BussinessPic = BussinessPic;
    }

    public String getBussinessPicStr() {
        return BussinessPicStr;
    }

    public void setBussinessPicStr(String BussinessPicStr) {
        this.BussinessPicStr = BussinessPicStr;
    }

    public String getLogo() {
        return Logo;
    }

    /**
     * this. again selects the field Logo over the parameter of the same name.
     */
    public void setLogo(String Logo) {
        this.Logo = Logo;
    }
}
