/*
 * Describes one image or video tile, filled either from an upload reply (absolute, relative and
 * thumbnail urls) or from an issue attachment (id, uid, media, media_type, video screenshot).
 * Further fields hold a path string and two flags. Nothing here links the two groups of fields, so
 * a tile may carry either group and leave the other null.
 */
package com.raltevex.abroad.model.entity.images;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Uploaded file (/app/Common/UploadFile) or issue attachment; isdeftimage marks the add tile.
 */
public class PhotoSendPo extends BaseBean {

    private String AbsoluteUrl;
    private String RelativeUrl;
    private String ThumbUrl;
    /**
     * id and uid are Integer, not int, so they stay null when never set, while the boolean flags
     * below start out false.
     */
    private Integer id;
    private Integer uid;
    private String media;
    private String media_type;
    private String video_screenshot;
    /**
     * Set only through setVoide; nothing in this class derives it from media_type or from a file
     * extension.
     */
    private boolean voide;
    private String mImagePatch;
    /**
     * Plain flag with no link to the media fields; it starts out false.
     */
    private boolean isdeftimage;

    public String getAbsoluteUrl() {
        return AbsoluteUrl;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        AbsoluteUrl = absoluteUrl;
    }

    public String getRelativeUrl() {
        return RelativeUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        RelativeUrl = relativeUrl;
    }

    public String getThumbUrl() {
        return ThumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        ThumbUrl = thumbUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getVideo_screenshot() {
        return video_screenshot;
    }

    public void setVideo_screenshot(String video_screenshot) {
        this.video_screenshot = video_screenshot;
    }

    public boolean isVoide() {
        return voide;
    }

    public void setVoide(boolean voide) {
        this.voide = voide;
    }

    public String getmImagePatch() {
        return mImagePatch;
    }

    public void setmImagePatch(String mImagePatch) {
        this.mImagePatch = mImagePatch;
    }

    public boolean isdeftimage() {
        return isdeftimage;
    }

    public void setIsdeftimage(boolean isdeftimage) {
        this.isdeftimage = isdeftimage;
    }
}
