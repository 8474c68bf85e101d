/*
 * Holds three transaction kind strings: Sale, Refund and TopUp. @Keep stops code shrinking from
 * removing or renaming the class.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import androidx.annotation.Keep;

@Keep
public final class SaleType {
    public static final SaleType INSTANCE = new SaleType();
    public static final String Sale = "Sale";
    public static final String Refund = "Refund";
    public static final String TopUp = "TopUp";

    private SaleType() {
    }
}
