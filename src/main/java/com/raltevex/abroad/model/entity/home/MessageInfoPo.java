/*
 * Holds one message record as plain mutable fields: ids, an int type code, title, content,
 * introduction, web link text, creation time and a read flag, each stored and returned unchanged.
 */
package com.raltevex.abroad.model.entity.home;

import com.raltevex.abroad.views.base.BaseBean;

public class MessageInfoPo extends BaseBean{
    /**
     * Field names start with a capital letter; setIntroduction and setWebUrl take lowercase
     * parameters and assign the field directly, while the other setters use a parameter with the
     * field's exact name and need this. to reach the field, so renaming either side can turn an
     * assignment into a self-assignment.
     */
    private String Introduction;
    private String WebUrl;
    private String Id;
    private String UId;
    private int MsgType;
    private String Title;
    private String Content;
    private String CreateTime;
    /**
     * ReadStatus defaults to false, so a message reads as unread until setReadStatus(true) is
     * called; its getter uses the is- prefix for booleans.
     */
    private boolean ReadStatus;

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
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

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getUId() {
        return UId;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public boolean isReadStatus() {
        return ReadStatus;
    }

    public void setReadStatus(boolean ReadStatus) {
        this.ReadStatus = ReadStatus;
    }
}
