package com.raltevex.abroad.views.widget.dialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * In and out animations of the app's dialogs: a fade with a slight zoom about the centre.
 */
public class AnimationLoader {

    public static Animation getInAnimation(Context context) {
        return create(0.7f, 1f, 0f, 1f, 200);
    }

    /**
     * The dialogs close when this animation ends, so it keeps its end state until then.
     */
    public static Animation getOutAnimation(Context context) {
        Animation out = create(1f, 0.6f, 1f, 0f, 150);
        out.setFillAfter(true);
        return out;
    }

    private static Animation create(float fromScale, float toScale, float fromAlpha, float toAlpha, long duration) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(duration);
        return set;
    }
}
