/*
 * Gathers the data for one home screen into a single object: four integer counts, a WeatherInfo,
 * and lists of MeterPo, BannerPro and ActsInfo items. Each getter hands back the same reference
 * its setter stored. A caller that changes a list it got from a getter therefore changes the list
 * this object holds.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.model.entity.home.BannerPro;
import com.raltevex.abroad.model.entity.home.MeterPo;
import com.raltevex.abroad.views.base.BaseBean;

import java.util.List;

public class HomePro extends BaseBean {

    /**
     * These counts start at 0 when unset, so a missing count cannot be told apart from a real
     * zero.
     */
    private int MemberNum;
    private int ProjectNum;
    private int CompanyNum;
    private int IntermediaryNum;
    private WeatherInfo Weather;
    /**
     * StaticMap is declared as a List of MeterPo, not a map. Like the other lists, it is null
     * until set, so readers must check it before iterating.
     */
    private List<MeterPo> StaticMap;
    private List<BannerPro> Banners;
    private List<ActsInfo> Acts;

    public int getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(int MemberNum) {
        this.MemberNum = MemberNum;
    }

    public int getProjectNum() {
        return ProjectNum;
    }

    public void setProjectNum(int ProjectNum) {
        this.ProjectNum = ProjectNum;
    }

    public int getCompanyNum() {
        return CompanyNum;
    }

    public void setCompanyNum(int CompanyNum) {
        this.CompanyNum = CompanyNum;
    }

    public int getIntermediaryNum() {
        return IntermediaryNum;
    }

    public void setIntermediaryNum(int IntermediaryNum) {
        this.IntermediaryNum = IntermediaryNum;
    }

    public List<MeterPo> getStaticMap() {
        return StaticMap;
    }

    public void setStaticMap(List<MeterPo> StaticMap) {
        this.StaticMap = StaticMap;
    }

    public List<ActsInfo> getActs() {
        return Acts;
    }

    public void setActs(List<ActsInfo> Acts) {
        this.Acts = Acts;
    }


    public WeatherInfo getWeather() {
        return Weather;
    }

    public void setWeather(WeatherInfo weather) {
        Weather = weather;
    }

    public List<BannerPro> getBanners() {
        return Banners;
    }

    public void setBanners(List<BannerPro> Banners) {
        this.Banners = Banners;
    }
}
