package com.raltevex.abroad.utils;

import android.content.Context;
import android.os.Bundle;

/**
 * Tells that a newer version is out; the confirm button (ItemClick.sureBtn) goes to the download.
 */
public class VersionDialog extends MsgDialog {

    public VersionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTile("发现新版本");
        setTitle("有新版本可以更新，是否前往下载？");
        setSureTitle("立即更新");
        setCancelTitle("以后再说");
    }
}
