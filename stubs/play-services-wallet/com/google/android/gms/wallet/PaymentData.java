/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which the package
 * registries reachable here do not serve. It holds only the members the app calls and answers as
 * a payment service that is not available on this device: no payment sheet opens and no payment
 * data ever arrives.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

/** The payment the user chose, as JSON. No payment sheet opens here, so none ever arrives. */
public final class PaymentData {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The payment data carried by a result intent, or null when it carries none. */
    public static PaymentData getFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        String json = intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
