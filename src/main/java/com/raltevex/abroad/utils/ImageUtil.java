/*
 * Loads urls into ImageViews through Glide, either plain, centre-cropped with rounded corners, or
 * circle-cropped. It also saves a Bitmap as a JPEG under the app's pictures folder, registers the
 * file with the media scanner and toasts the outcome. GlideRoundTransform packs the same crop and
 * corner pair into one reusable transformation with a fixed radius.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

    //加载图片, radius为圆角(dp), 0为不切圆角
    @SuppressWarnings("unchecked")
    public static void loadPicture(Context context, ImageView imageView, String url, int radius) {
        RequestOptions options = new RequestOptions();
        // With a radius of 0 or less the options stay empty and Glide applies no transformation.
        // Otherwise the dp radius passes through ScreenUtil.dip2px first.
        if (radius > 0) {
            // CenterCrop comes first, so the corners are cut on the cropped image.
            options = options.transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(radius, context)));
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    //加载圆形头像
    public static void loadHeader(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    //保存图片到相册目录
    public static void saveBitmap2file(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            ToastUtil.TextToast(context, "保存失败");
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder is the fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The millisecond timestamp gives each save its own name unless two saves happen in the
        // same millisecond.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Scanning adds the new file to the media store so gallery apps can list it.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            ToastUtil.TextToast(context, "保存成功");
        } catch (Exception e) {
            ToastUtil.TextToast(context, "保存失败");
        }
    }

    //居中裁剪并切4dp圆角
    public static class GlideRoundTransform extends MultiTransformation<Bitmap> {
        @SuppressWarnings("unchecked")
        public GlideRoundTransform() {
            // The radius uses the system display density and the cast truncates: 4 dp becomes 8 px
            // at density 2.0, and 6 px at 1.5.
            super(new CenterCrop(), new RoundedCorners((int) (Resources.getSystem().getDisplayMetrics().density * 4)));
        }
    }
}
