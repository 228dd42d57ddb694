/*
 * Plain data holder for a project record, with paired getters and setters and no logic beyond
 * storing and returning values. Total and List let the same type act as a page that holds a count
 * and further ProjectInfoPo records. FileList, BannerList and ProcessStr nest document, image and
 * step lists. Some fields are declared between accessors; their position has no effect because
 * none has an initializer. Unset strings and lists read as null and unset ints as 0.
 */
package com.raltevex.abroad.model.entity.project;

import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.BannerPro;
import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

/**
 * Desc: 项目信息
 */
public class ProjectInfoPo extends BaseBean {

    /**
     * "Id": "项目id",
     * "Name": "项目名称",
     * "Remark": "项目备注",
     * "FileList": 项目文档,
     * "CreateTime": "项目发布日期",
     * "PubStatus": 0 //项目状态,0=待审核,1=通过,2=不通过,3=已被购买,4=已经下架(投资支持)
     * "BannerList":图片详情列表
     * "Tel": "发布人手机号码",
     * "PerStar": 0,     //拥有人平均星级
     * "CompanyId": "所属公司id",
     * "CompanyName":"所属公司名称",
     * Description": "项目描述",
     * "Qualifications": "参展资格",
     * "Expenses": "参展费用",
     * "ProcessStr": [
     * {
     * "Date": "2017/4/1",
     * "Status": 1,
     * "Title": "审核",
     * "Desc": "通过"
     * }
     * ]
     * Total
     * List
     */
    private String Id;
    private String ShowImgStr;
    private String Name;
    private String CompanyName;
    /**
     * PerStar is an int, so it holds whole numbers only.
     */
    private int PerStar;//平均星级
    private String Tel;
    /**
     * The project is linked to its company by id only; no CompanyInfoPo object is kept here.
     */
    private String CompanyId;
    /**
     * ProcessStr holds a list of ExhibitionPro steps, not a string, which matches the array shown
     * for it in the sample above.
     */
    private List<ExhibitionPro> ProcessStr;
    private String Description;
    private String Qualifications;
    private String Expenses;
    private String Remark;
    private String Publisher;//发布人
    private List<ProjectLawInfoPo> FileList;//项目文档列表
    /**
     * Total is stored as given and is not compared with the size of List.
     */
    private int Total;
    private List<ProjectInfoPo> List;
    /**
     * PubStatus is stored without a range check, so values outside the listed codes are kept as
     * they are.
     */
    private int PubStatus;

    public int getPubStatus() {
        return PubStatus;
    }

    public void setPubStatus(int pubStatus) {
        PubStatus = pubStatus;
    }

    /**
     * ExpensesUrl, QualificationsUrl and DescriptionUrl are separate from Expenses, Qualifications
     * and Description; no setter fills one from another.
     */
    private String ExpensesUrl;
    private String QualificationsUrl;
    private String DescriptionUrl;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Returns the stored list itself or null, so callers must check before iterating, and any
     * change they make is shared.
     */
    public List<ProjectInfoPo> getList() {
        return List;
    }

    public void setList(List<ProjectInfoPo> list) {
        List = list;
    }

    public String getDescriptionUrl() {
        return DescriptionUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        DescriptionUrl = descriptionUrl;
    }

    public String getQualificationsUrl() {
        return QualificationsUrl;
    }

    public void setQualificationsUrl(String qualificationsUrl) {
        QualificationsUrl = qualificationsUrl;
    }

    public String getExpensesUrl() {
        return ExpensesUrl;
    }

    public void setExpensesUrl(String expensesUrl) {
        ExpensesUrl = expensesUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPublisher() {
        return Publisher;
    }

    public void setPublisher(String publisher) {
        Publisher = publisher;
    }

    public List<ProjectLawInfoPo> getFileList() {
        return FileList;
    }

    public void setFileList(List<ProjectLawInfoPo> fileList) {
        FileList = fileList;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public List<ExhibitionPro> getProcessStr() {
        return ProcessStr;
    }

    public void setProcessStr(List<ExhibitionPro> processStr) {
        ProcessStr = processStr;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getQualifications() {
        return Qualifications;
    }

    public void setQualifications(String qualifications) {
        Qualifications = qualifications;
    }

    public String getExpenses() {
        return Expenses;
    }

    public void setExpenses(String expenses) {
        Expenses = expenses;
    }

    /**
     * Declared here between accessors; this is legal Java and changes nothing, since the field has
     * no initializer.
     */
    private List<BannerPro> BannerList;//图片详情列表

    public List<BannerPro> getBannerList() {
        return BannerList;
    }

    public void setBannerList(List<BannerPro> bannerList) {
        BannerList = bannerList;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getPerStar() {
        return PerStar;
    }

    public void setPerStar(int perStar) {
        PerStar = perStar;
    }

    public String getId() {
        return Id;
    }

    /**
     * this. is needed because the parameter Id shadows the field; a plain Id = Id would leave the
     * field untouched.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getShowImgStr() {
        return ShowImgStr;
    }

    /**
     * The same shadowing applies here and in setName and setCompanyName, so this. is what writes
     * the field.
     */
    public void setShowImgStr(String ShowImgStr) {
        this.ShowImgStr = ShowImgStr;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }
}
