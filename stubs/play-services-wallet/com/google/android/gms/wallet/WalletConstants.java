/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which the package
 * registries reachable here do not serve. It holds only the members the app calls and answers as
 * a payment service that is not available on this device: no payment sheet opens and no payment
 * data ever arrives.
 */
package com.google.android.gms.wallet;

/** The environment and theme codes of the wallet options. */
public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;

    private WalletConstants() {
    }
}
