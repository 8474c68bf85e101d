/*
 * A two-argument callback from the account screen that starts a WalletBalanceCoroutine for the
 * activity's view model each time it is called.
 */
package pl.fenteto.innompa.module.core.ui.my_account;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.myaccount.WalletBalanceCoroutine;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Both arguments are ignored; every call hands a new WalletBalanceCoroutine to launch in the view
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
        // Calling getClass on a null view model throws NullPointerException, which stops the
        // callback before any coroutine is launched.
        myAccountViewModel.getClass();
        // The default start schedules the coroutine at once in viewModelScope, so it is cancelled
        // when that scope ends. Calls are not combined: three quick calls launch three coroutines.
        BuildersKt.launch(ViewModelKt.getViewModelScope(myAccountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalletBalanceCoroutine(myAccountViewModel, null));
        return Unit.INSTANCE;
    }
}
