/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which the package
 * registries reachable here do not serve. It holds only the members the app calls and answers as
 * a payment service that is not available on this device: no payment sheet opens and no payment
 * data ever arrives.
 */
package com.google.android.gms.wallet;

/** A payment request, kept as the JSON it was made from. */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
