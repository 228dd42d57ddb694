// Plain stand-in for the PayPal SDK's PayPalPayment in this project: no payment is made, so its details are not kept.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayPalPayment implements Serializable {
    public static final String PAYMENT_INTENT_SALE = "sale";

    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
    }

    public PayPalPayment custom(String custom) {
        return this;
    }
}
