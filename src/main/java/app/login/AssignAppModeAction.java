/*
 * Zero-argument callback that starts CompanyNoAccessCoroutine in the view model's viewModelScope.
 * That coroutine records NO_ACCESS and posts OBTAIN_MODE_COMPANY_NO_ACCESS.
 */
package app.login;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AssignAppModeAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginViewModel this$0;

    public AssignAppModeAction(LoginViewModel loginViewModel) {
        super(0);
        this.this$0 = loginViewModel;
    }

    @Override // Function0
    public final Unit invoke() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this.this$0);
        LoginViewModel loginViewModel = this.this$0;
        // The view model's analyticsTracker is passed as the coroutine context. launch returns at
        // once, and the body is cancelled with the scope if the view model is cleared first.
        BuildersKt.launch(scope, loginViewModel.analyticsTracker, CoroutineStart.DEFAULT, new CompanyNoAccessCoroutine(loginViewModel, null));
        return Unit.INSTANCE;
    }
}
