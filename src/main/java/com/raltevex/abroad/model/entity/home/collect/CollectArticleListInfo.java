/*
 * Describes one item in a list of articles: its text, picture, title, numeric id, click and share
 * counts, two URLs and two flags. It implements Serializable and every field is a String or int,
 * so an instance can pass through Java serialization whole. Only getters and setters are present.
 */
package com.raltevex.abroad.model.entity.home.collect;

import java.io.Serializable;

public class CollectArticleListInfo implements Serializable {
    private String Content;
    private String Pic;
    private String Title;
    /**
     * Id and the two counts start at 0 when unset, so a real 0 cannot be told apart from a missing
     * value.
     */
    private int Id;
    private int ClickCount;
    private int ShareCount;
    private String Ourl;
    private String WebUrl;
    /**
     * IsCollect and IsEdit are Strings rather than booleans, so callers compare their text, and
     * both are null until set.
     */
    private String IsCollect;
    private String IsEdit;


    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getPic() {
        return Pic;
    }

    /**
     * From here on the parameter shares the field's name, which is why these setters write
     * this.Pic and the like. setContent above avoids that by using a lowercase parameter.
     */
    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getClickCount() {
        return ClickCount;
    }

    public void setClickCount(int ClickCount) {
        this.ClickCount = ClickCount;
    }

    public int getShareCount() {
        return ShareCount;
    }

    public void setShareCount(int ShareCount) {
        this.ShareCount = ShareCount;
    }

    public String getOurl() {
        return Ourl;
    }

    public void setOurl(String Ourl) {
        this.Ourl = Ourl;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String WebUrl) {
        this.WebUrl = WebUrl;
    }

    public String getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(String IsCollect) {
        this.IsCollect = IsCollect;
    }

    public String getIsEdit() {
        return IsEdit;
    }

    public void setIsEdit(String IsEdit) {
        this.IsEdit = IsEdit;
    }
}
