// Plain stand-in for the PayPal SDK's PayPalPayment in this project.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayPalPayment implements Serializable {
    public static final String PAYMENT_INTENT_SALE = "sale";
    private final BigDecimal mAmount;
    private final String mCurrencyCode, mShortDescription, mPaymentIntent;
    private String mCustom;

    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
        mAmount = amount;
        mCurrencyCode = currencyCode;
        mShortDescription = shortDescription;
        mPaymentIntent = paymentIntent;
    }

    public PayPalPayment custom(String custom) {
        mCustom = custom;
        return this;
    }
}
