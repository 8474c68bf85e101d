/*
 * Holds the wallet charge amount bounds and selection, and converts typed amount text to whole
 * cents.
 */
package pl.fenteto.spo.mob.quamedex.ui.wallet;

import kotlin.text.StringsKt;

import app.viewmodel2.BaseViewModel;

public final class WalletChargeAmountViewModel extends BaseViewModel {
    public String currency;
    public int minAmount;
    public int maxAmount;
    public int stepAmount;
    public int currentAmount;
    public int selectedAmount;

    public final Integer amountToCents(String amount) {
        // A comma becomes a dot, so "12,34" parses as 12.34 and rounds to 1234 cents. Text that is
        // not a number, such as "1,2,3", returns null.
        String amountString = StringsKt.replace(amount, ",", ".", false);
        Float amountFloat = StringsKt.toFloatOrNull(amountString);
        return amountFloat != null ? Math.round(amountFloat * 100) : null;
    }
}
