/*
 * Holds one shared article: its title and url plus two counters, ClickCount and ShareCount. The
 * counters are ints that read 0 until set.
 */
package com.raltevex.abroad.model.entity.user.shared;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Shared article with its counts.
 */
public class SharedInfo extends BaseBean {

    private String Title;
    private String Url;
    private int ClickCount;
    private int ShareCount;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getClickCount() {
        return ClickCount;
    }

    public void setClickCount(int clickCount) {
        ClickCount = clickCount;
    }

    public int getShareCount() {
        return ShareCount;
    }

    public void setShareCount(int shareCount) {
        ShareCount = shareCount;
    }
}
