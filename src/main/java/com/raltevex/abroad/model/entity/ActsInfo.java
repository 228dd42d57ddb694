/*
 * Holds one article record as plain fields, each with a getter and setter. No method checks or
 * changes a value, so whatever a caller or deserializer sets is returned as it is.
 */
package com.raltevex.abroad.model.entity;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * News article or 3·15 bulletin (/app/base_315/list, Acts of /app/common/home).
 */
public class ActsInfo extends BaseBean {

    /**
     * The field names here start with a capital letter, unlike the lower-case fields of the issue
     * entities; renaming one changes the name that any name-based mapping sees.
     */
    private String Id;
    private String Title;
    private String ShowImgStr;
    private String Author;
    /**
     * ReadCount and Status are primitive ints, so a record that never had them set reads 0, not
     * null.
     */
    private int ReadCount;
    private int Status;
    private String CreateTime;
    /**
     * Url and ShareUrl are independent fields; nothing in this class fills one from the other, so
     * either can be null while the other is set.
     */
    private String Url;
    private String ShareUrl;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getShowImgStr() {
        return ShowImgStr;
    }

    public void setShowImgStr(String showImgStr) {
        ShowImgStr = showImgStr;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int readCount) {
        ReadCount = readCount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }
}
