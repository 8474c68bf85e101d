package pl.fenteto.spo.mob.quamedex.ui.wallet;

import id.h_2;
import id.i_2;

import app.viewmodel2.BaseViewModel;

public final class WalletChargeAmountViewModel extends BaseViewModel {
    public String currency;
    public int minAmount;
    public int maxAmount;
    public int stepAmount;
    public int currentAmount;
    public int selectedAmount;

    public final Integer amountToCents(String amount) {
        String amountString = i_2.Z(amount, ",", ".");
        Float amountFloat = h_2.S(amountString);
        return amountFloat != null ? (int) (amountFloat * 100) : null;
    }
}
