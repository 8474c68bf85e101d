package app.login;

import functions.Function0;

import androidx.fragment.app.s0_2;

import jvm.Lambda;

import eventloop.CoroutineScope;

import lang.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

import viewmodel.ViewModelScopes;

public final class AssignAppModeAction extends Lambda implements Function0<Unit> {
    public final LoginViewModel this$0;

    public AssignAppModeAction(LoginViewModel loginViewModel) {
        super(0);
        this.this$0 = loginViewModel;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        CoroutineScope scope = ViewModelScopes.viewModelScope(this.this$0);
        LoginViewModel loginViewModel = this.this$0;
        s0_2.s(scope, loginViewModel.analyticsTracker, 0, new CompanyNoAccessCoroutine(loginViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
