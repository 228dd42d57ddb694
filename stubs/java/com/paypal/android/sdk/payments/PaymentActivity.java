// Plain stand-in for the PayPal SDK's PaymentActivity in this project: no payment is made, it returns unpaid.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payments.PaymentActivity.EXTRA_PAYMENT";
    public static final int RESULT_EXTRAS_INVALID = Activity.RESULT_FIRST_USER + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(getIntent().hasExtra(EXTRA_PAYMENT) ? RESULT_CANCELED : RESULT_EXTRAS_INVALID);
        finish();
    }
}
