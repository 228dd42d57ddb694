/*
 * Exposes openImage to page scripts in a WebView. The method takes the tapped image URL and the
 * page's image URLs, removes repeats while keeping their first-seen order, and starts
 * ImagePagerActivity with the list and the tapped image's position.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.raltevex.abroad.views.activity.home.image.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MJavascriptInterface {

    private final Context context;

    public MJavascriptInterface(Context context) {
        this.context = context;
    }

    /**
     * 点击图片
     *
     * @param img
     * @param list
     */
    @JavascriptInterface
    public void openImage(String img, String[] list) {


        ArrayList<String> images = addImages(list);
        // The position is found in the de-duplicated list; if img is not in it, indexOf gives -1
        // and that value is sent unchanged.
        int currentPosition = images.indexOf(img);


        Intent intent = new Intent();

        intent.setClass(context, ImagePagerActivity.class);

        // Passes the list as a String array under image_urls, with its index under image_index.
        intent.putExtra("image_urls", images.toArray(new String[0]));

        intent.putExtra("image_index", currentPosition);

        context.startActivity(intent);


    }

    //去重


    private ArrayList<String> addImages(String[] list) {
        // HashSet.add returns false for a URL already seen, so only its first occurrence is kept,
        // and list order is preserved; for example a, b, a gives a, b.
        ArrayList<String> mImages = new ArrayList<>();
        Set set = new HashSet();
        for (String string : list) {
            boolean flag = set.add(string);
            if (flag) {
                mImages.add(string);
            }
        }

        return mImages;
    }

}
