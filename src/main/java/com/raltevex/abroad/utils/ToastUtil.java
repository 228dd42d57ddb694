/*
 * Static helpers that show short toasts, either styled through the Toasty library or as a single
 * reused plain Toast centered on the screen.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastUtil {
    private static Context context;
    private static Toast  toast;
    private static Toasty mToasty;
    private static final int LENGTH_SHORT = 0x0;
    public static int LENGTH_LONG = 0x1; //Toast.LENGTH_LONG

    /**
     * Type is matched exactly: "ToastTypeError" gives an error toast, "ToastTypeInfo" an info
     * toast, and any other string a success toast.
     */
    public static void TextNewToast(Context context, CharSequence text,String Type){
        if (Type.equals("ToastTypeError")){
            Toasty.error(context,text,Toast.LENGTH_SHORT, true).show();
        } else if (Type.equals("ToastTypeInfo")) {
            Toasty.info(context,text,Toast.LENGTH_SHORT, true).show();
        }else{
            Toasty.success(context,text,Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void TextNewToast(Context context, CharSequence text){
        // Empty or null text and a null context are ignored without a message.
        if (TextUtils.isEmpty(text)||context==null){
            return;
        }
        Toasty.info(context,text,Toast.LENGTH_SHORT, true).show();
    }

    /**
     * One static Toast is reused. Later calls only replace its text, so rapid calls update one
     * message instead of queueing new toasts, and the first context and the centered gravity stay
     * in effect.
     */
    public static void TextToast(Context context,CharSequence text){
          if(toast!=null){
              toast.setText(text);
              toast.setDuration(LENGTH_SHORT);
          }else {
              ToastUtil.context = context;
              toast = Toast.makeText(context,text,LENGTH_SHORT);
              toast.setGravity(Gravity.CENTER,0,0);
          }
        toast.show();
    }
}
