/*
 * Carries what a share dialog sends. A page share fills title and url, and an image share fills
 * mBitmap. The fields that a share leaves unused stay null.
 */
package com.raltevex.abroad.model.entity.share;

import android.graphics.Bitmap;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * What a share dialog sends: a page (title, url) or an image.
 */
public class ShareInfo extends BaseBean {

    private String title;
    private String url;
    /**
     * The Bitmap is held by reference, so the pixels are not copied.
     */
    private Bitmap mBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }
}
