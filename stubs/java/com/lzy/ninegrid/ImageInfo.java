// Stand-in for NineGridView's ImageInfo (the project's modified copy with media type and video URL).
package com.lzy.ninegrid;

import java.io.Serializable;

/**
 * The library's fields for the thumbnail view's size and position are absent here.
 */
public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String bigImageUrl;
    private int media_type;
    private String voideUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public String getVoideUrl() {
        return voideUrl;
    }

    public void setVoideUrl(String voideUrl) {
        this.voideUrl = voideUrl;
    }
}
