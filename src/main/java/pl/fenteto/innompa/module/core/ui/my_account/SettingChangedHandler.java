package pl.fenteto.innompa.module.core.ui.my_account;

import androidx.fragment.app.s0_2;

import app.myaccount.WalletBalanceCoroutine;
import app.scope.ViewModelScopes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Both arguments are ignored; every call hands a new WalletBalanceCoroutine to s0_2.s in the view
 * model's scope.
 */
public final class SettingChangedHandler extends Lambda implements Function2 {

    public final MyAccountActivity activity;

    public SettingChangedHandler(MyAccountActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MyAccountViewModel myAccountViewModel = this.activity.getViewModel();
        // Throws NullPointerException here if getViewModel returns null.
        myAccountViewModel.getClass();
        s0_2.s(ViewModelKt.getViewModelScope(myAccountViewModel), null, 0, new WalletBalanceCoroutine(myAccountViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
