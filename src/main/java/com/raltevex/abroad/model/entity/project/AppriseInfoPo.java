/*
 * Holds one review: the reviewer's name and head image, a Star rating, the review text and its
 * creation time as a string. Values enter only through the setters.
 */
package com.raltevex.abroad.model.entity.project;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Review of a project, company or arbitrator.
 */
public class AppriseInfoPo extends BaseBean {

    private String Name;
    private String HeadImgStr;
    /**
     * Star is an int that reads 0 until set; no range is checked here.
     */
    private int Star;
    private String Content;
    private String CreateTime;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHeadImgStr() {
        return HeadImgStr;
    }

    public void setHeadImgStr(String headImgStr) {
        HeadImgStr = headImgStr;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
