/*
 * Runs PayPal payments through the PayPal SDK. One shared instance holds the configuration
 * (sandbox in debug builds, production otherwise), which goes to both the service and the payment
 * screen. Callers start the service, launch doPayPalPay from an Activity, and forward
 * onActivityResult to confirmPayResult. confirmPayResult sorts the outcome into the DoResult
 * callbacks, and stopPayPalService ends the service.
 */
package com.raltevex.abroad.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.raltevex.abroad.BuildConfig;

/**
 * PayPal payments: the service, the payment screen and its result.
 */
public class PayPalHelper {
    /**
     * This code goes to startActivityForResult, and confirmPayResult ignores any other code, so
     * both must stay the same.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;
    private static final String CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
    private static PayPalHelper instance;
    private final PayPalConfiguration config = new PayPalConfiguration()
            .environment(BuildConfig.DEBUG ? PayPalConfiguration.ENVIRONMENT_SANDBOX : PayPalConfiguration.ENVIRONMENT_PRODUCTION)
            .clientId(CLIENT_ID);

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized PayPalHelper getInstance() {
        if (instance == null) {
            instance = new PayPalHelper();
        }
        return instance;
    }

    public void startPayPalService(Context context) {
        Intent intent = new Intent(context, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        context.startService(intent);
    }

    public void stopPayPalService(Context context) {
        context.stopService(new Intent(context, PayPalService.class));
    }

    /**
     * context must be an Activity, because the result comes back through its onActivityResult; any
     * other Context fails the cast.
     */
    public void doPayPalPay(Context context, PayPalPayment payment) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    //处理支付页面返回的结果, 其他请求码不处理
    public void confirmPayResult(Context context, int requestCode, int resultCode, Intent data, DoResult doResult) {
        if (requestCode != REQUEST_CODE_PAYMENT) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            doResult.customerCanceled();
        } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
            doResult.invalidPaymentConfiguration();
        } else {
            // A missing intent, a missing confirmation, or JSON without response.id throws inside
            // the try and ends in confirmNetWorkError. Otherwise the id from response.id goes to
            // confirmSuccess.
            PaymentConfirmation confirm = data == null ? null : data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
            try {
                doResult.confirmSuccess(confirm.toJSONObject().getJSONObject("response").getString("id"));
            } catch (Exception e) {
                doResult.confirmNetWorkError();
            }
        }
    }

    public interface DoResult {
        void confirmSuccess(String id);

        void confirmNetWorkError();

        void customerCanceled();

        void confirmFuturePayment();

        void invalidPaymentConfiguration();
    }
}
