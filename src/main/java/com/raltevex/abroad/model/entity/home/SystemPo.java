/*
 * Holds a tree of settings entries, with one class serving as both the container and the entry.
 * Many of its fields each hold another SystemPo, while an entry carries a Name and Content string
 * plus an int Type. A caller reaches a setting by calling a container getter and then getName or
 * getContent on the object it returns. MsgNum is a bare count kept on the container. Only getters
 * and setters are present, with no logic between the fields.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

public class SystemPo extends BaseBean {

    /**
     * Type starts at 0 until setType is called, and nothing here checks its range.
     */
    private int Type;

    /**
     * Each nested field below is null until its setter runs. A caller reading, for example,
     * getCashRate().getContent() must handle a missing entry, or the call throws
     * NullPointerException.
     */
    private SystemPo ContrllerNotice;
    private SystemPo CashRate;
    private SystemPo AddQunNotice;
    private SystemPo CreateProjectPrice;
    private SystemPo PrivateInfo;
    private SystemPo Yue;
    private SystemPo CoinType;
    private SystemPo UsdCnyRate;

    private SystemPo CashNotice;
    private SystemPo VipUpdateNotice;

    private SystemPo ShareTitle;
    private SystemPo ShareContent;

    private SystemPo RedPacketInfo;

    private SystemPo ConfirmInfo;
    private SystemPo ManagerInfo;

    /**
     * MsgNum sits on the container beside the nested entries rather than inside one of them, and
     * starts at 0.
     */
    private int MsgNum;

    private SystemPo About;
    private SystemPo Protocol;
    private SystemPo Promote;
    private SystemPo CreateProjectInfo;
    private SystemPo Margin;


    /**
     * Name and Content are the payload of an entry; on a container instance they stay null unless
     * set.
     */
    private String Name;
    private String Content;

    public int getType() {
        return Type;
    }

    /**
     * The parameter is lowercase, so the plain assignment reaches the capitalized field without
     * needing this.
     */
    public void setType(int type) {
        Type = type;
    }

    public SystemPo getContrllerNotice() {
        return ContrllerNotice;
    }

    /**
     * The setter stores the given object itself, so a later change to that object shows through
     * getContrllerNotice, and passing null clears the entry.
     */
    public void setContrllerNotice(SystemPo contrllerNotice) {
        ContrllerNotice = contrllerNotice;
    }

    public SystemPo getCashRate() {
        return CashRate;
    }

    public void setCashRate(SystemPo cashRate) {
        CashRate = cashRate;
    }

    public SystemPo getAddQunNotice() {
        return AddQunNotice;
    }

    public void setAddQunNotice(SystemPo addQunNotice) {
        AddQunNotice = addQunNotice;
    }

    public SystemPo getCreateProjectPrice() {
        return CreateProjectPrice;
    }

    public void setCreateProjectPrice(SystemPo createProjectPrice) {
        CreateProjectPrice = createProjectPrice;
    }

    public SystemPo getPrivateInfo() {
        return PrivateInfo;
    }

    public void setPrivateInfo(SystemPo privateInfo) {
        PrivateInfo = privateInfo;
    }

    public SystemPo getYue() {
        return Yue;
    }

    public void setYue(SystemPo yue) {
        Yue = yue;
    }

    public SystemPo getCoinType() {
        return CoinType;
    }

    public void setCoinType(SystemPo coinType) {
        CoinType = coinType;
    }

    public SystemPo getUsdCnyRate() {
        return UsdCnyRate;
    }

    public void setUsdCnyRate(SystemPo usdCnyRate) {
        UsdCnyRate = usdCnyRate;
    }

    public SystemPo getCashNotice() {
        return CashNotice;
    }

    public void setCashNotice(SystemPo cashNotice) {
        CashNotice = cashNotice;
    }

    public SystemPo getVipUpdateNotice() {
        return VipUpdateNotice;
    }

    public void setVipUpdateNotice(SystemPo vipUpdateNotice) {
        VipUpdateNotice = vipUpdateNotice;
    }

    public SystemPo getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(SystemPo shareTitle) {
        ShareTitle = shareTitle;
    }

    public SystemPo getShareContent() {
        return ShareContent;
    }

    public void setShareContent(SystemPo shareContent) {
        ShareContent = shareContent;
    }

    public SystemPo getRedPacketInfo() {
        return RedPacketInfo;
    }

    public void setRedPacketInfo(SystemPo redPacketInfo) {
        RedPacketInfo = redPacketInfo;
    }

    public SystemPo getConfirmInfo() {
        return ConfirmInfo;
    }

    public void setConfirmInfo(SystemPo confirmInfo) {
        ConfirmInfo = confirmInfo;
    }

    public SystemPo getManagerInfo() {
        return ManagerInfo;
    }

    public void setManagerInfo(SystemPo managerInfo) {
        ManagerInfo = managerInfo;
    }

    public int getMsgNum() {
        return MsgNum;
    }

    public void setMsgNum(int msgNum) {
        MsgNum = msgNum;
    }

    public SystemPo getAbout() {
        return About;
    }

    public void setAbout(SystemPo about) {
        About = about;
    }

    public SystemPo getProtocol() {
        return Protocol;
    }

    public void setProtocol(SystemPo protocol) {
        Protocol = protocol;
    }

    public SystemPo getPromote() {
        return Promote;
    }

    public void setPromote(SystemPo promote) {
        Promote = promote;
    }

    public SystemPo getCreateProjectInfo() {
        return CreateProjectInfo;
    }

    public void setCreateProjectInfo(SystemPo createProjectInfo) {
        CreateProjectInfo = createProjectInfo;
    }

    public SystemPo getMargin() {
        return Margin;
    }

    public void setMargin(SystemPo margin) {
        Margin = margin;
    }

    public String getName() {
        return Name;
    }

    /**
     * Here the parameter has the same name as the field, so this.Name is needed; writing Name =
     * Name would only reassign the parameter and leave the field unchanged.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getContent() {
        return Content;
    }

    /**
     * As in setName, the this. prefix is what makes the assignment reach the field rather than the
     * parameter.
     */
    public void setContent(String Content) {
        this.Content = Content;
    }
}
