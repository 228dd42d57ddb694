/*
 * Holds one banner with its type, category, target id, text and several kinds of URL.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Banner of the home page, a meeting or a project.
 */
public class BannerPro extends BaseBean {

    /**
     * Type and Category are primitive ints that read 0 when absent; this class gives no meaning to
     * any value.
     */
    private int Type;
    private int Category;
    private String ObjId;
    private String Title;
    private String Content;
    /**
     * PicUrl, ImgUrl, VideoUrl and WebUrl are independent fields, and nothing here chooses among
     * them; the caller must decide which one applies to a banner.
     */
    private String PicUrl;
    private String ImgUrl;
    private String VideoUrl;
    private String WebUrl;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        ObjId = objId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }
}
