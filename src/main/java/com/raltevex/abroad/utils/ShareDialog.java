/*
 * Shows a bottom-sheet dialog that builds a WeChat share request when the chat or Moments row is
 * tapped. show or showImage store the content, thumbnail and listener in fields and then display
 * the sheet, and onClick reads those fields to build either a web page or an image message.
 * onCreate inflates the layout and wires the buttons once, while onStart reapplies the Moments
 * visibility every time the sheet appears.
 */
package com.raltevex.abroad.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.share.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom sheet that shares a web page (show) or a picture (showImage) to a WeChat chat or to
 * WeChat Moments. The listener hears of it once WeChat has taken the request.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Side in pixels of the square thumbnail; every source bitmap is scaled to 120 by 120 without
     * keeping its aspect ratio.
     */
    private static final int THUMB_SIZE = 120;
    private final IWXAPI api;
    private ShareInfo mShareInfo;
    private Bitmap mThumb;
    private boolean mIsImage;
    /**
     * Read in onStart; show resets it to true so an earlier showImage with false does not hide
     * Moments for a later web page share.
     */
    private boolean mShowTimeline = true;
    private ShareListener mShareListener;
    private View tv_wechat_moments;

    public ShareDialog(Context context) {
        super(context, R.style.color_dialog);
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_share_dialog, null);
        setContentView(view);
        Window win = getWindow();
        // Removing the decor padding and using a transparent background lets the sheet span the
        // full width at the bottom of the screen.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setAttributes(lp);
        // Kept as a field because onStart toggles its visibility each time the dialog appears.
        tv_wechat_moments = view.findViewById(R.id.tv_wechat_moments);
        tv_wechat_moments.setOnClickListener(this);
        view.findViewById(R.id.tv_wechat).setOnClickListener(this);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        tv_wechat_moments.setVisibility(mShowTimeline ? View.VISIBLE : View.GONE);
    }

    /**
     * Shares the page at shareInfo's url under its title, with icon as the thumbnail.
     */
    public void show(ShareInfo shareInfo, Drawable icon, ShareListener listener) {
        mShareInfo = shareInfo;
        mThumb = toBitmap(icon);
        mIsImage = false;
        mShowTimeline = true;
        mShareListener = listener;
        show();
    }

    /**
     * Shares shareInfo's bitmap; showTimeline offers WeChat Moments beside the chat.
     */
    public void showImage(ShareInfo shareInfo, boolean showTimeline, ShareListener listener) {
        mShareInfo = shareInfo;
        mThumb = shareInfo.getmBitmap();
        mIsImage = true;
        mShowTimeline = showTimeline;
        mShareListener = listener;
        show();
    }

    @Override
    public void onClick(View v) {
        // The sheet closes on every tap; mShareInfo is null when plain show() was called without
        // content, and then nothing is sent.
        dismiss();
        if (v.getId() == R.id.cancel_btn || mShareInfo == null) {
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtil.TextToast(getContext(), "请先安装微信");
            return;
        }
        WXMediaMessage msg;
        if (mIsImage) {
            msg = new WXMediaMessage(new WXImageObject(mShareInfo.getmBitmap()));
        } else {
            msg = new WXMediaMessage(new WXWebpageObject(mShareInfo.getUrl()));
            msg.title = mShareInfo.getTitle();
            msg.description = mShareInfo.getTitle();
        }
        if (mThumb != null) {
            // A 300 by 200 icon, for example, becomes a 120 by 120 thumbnail.
            msg.setThumbImage(Bitmap.createScaledBitmap(mThumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond suffix makes each transaction string distinct, e.g. "img" followed by
        // the current time in milliseconds.
        req.transaction = (mIsImage ? "img" : "webpage") + System.currentTimeMillis();
        req.message = msg;
        req.scene = v.getId() == R.id.tv_wechat_moments
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The listener fires when sendReq returns true, which reports that the request was handed
        // to WeChat, not that the user finished sharing.
        if (api.sendReq(req) && mShareListener != null) {
            mShareListener.onResult();
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned as it is; any other drawable is drawn onto a
        // new ARGB_8888 bitmap of its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so the bitmap is kept at least 1 by 1
        // pixel.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public interface ShareListener {
        void onResult();
    }
}
