/*
 * Keeps one shared loading dialog in a static field; each show method builds a new SpotsDialog
 * with its own message and shows it, replacing the field.
 */
package com.raltevex.abroad.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.raltevex.abroad.views.widget.loading.SpotsDialog;

/**
 * Description:加载样式dialog
 */
@SuppressLint("StaticFieldLeak")
public class DialogUtil {
    private static SpotsDialog spotsDialog;
    /**
     * 显示等待框
     *
     * @param context   上下文
     * @param canCancel 返回键是否能取消显示
     */
    public static void ShowDialogLiading(Context context, boolean canCancel) {
        spotsDialog = new SpotsDialog(context,"加载中...",canCancel);
        spotsDialog.show();
    }
    public static void ShowDialogTitleLiading(Context context,String title, boolean canCancel) {
        spotsDialog = new SpotsDialog(context,title,canCancel);
        spotsDialog.show();
    }

    /**
     * 取消等待框
     */
    public static void DismissDialogLiading() {
        // Only the most recently created dialog is dismissed; one shown earlier and then
        // overwritten stays open. Does nothing if no show method has run.
        if (spotsDialog != null)
            spotsDialog.dismiss();
    }
    public static void ShowDialogUploadImg(Context context, boolean canCancel) {
        spotsDialog = new SpotsDialog(context,"图片上传中...",canCancel);
        spotsDialog.show();
    }

}
