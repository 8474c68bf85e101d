/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which the package
 * registries reachable here do not serve. It holds only the members the app calls and answers as
 * a payment service that is not available on this device: no payment sheet opens and no payment
 * data ever arrives.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;

/** Builds the payments client for the chosen environment. */
public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(context, options);
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    /** Environment and theme the client is made for. */
    public static final class WalletOptions {
        public final int environment;
        public final int theme;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
            this.theme = builder.theme;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_TEST;
            private int theme = WalletConstants.THEME_DARK;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public Builder setTheme(int theme) {
                this.theme = theme;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
