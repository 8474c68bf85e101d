package app.login;

import callbacks.ActivityTask;

public final class LoginInjectionCallback implements ActivityTask {
    public final LoginActivityBase $target;

    public LoginInjectionCallback(LoginActivityBase loginActivityBase) {
        this.$target = loginActivityBase;
    }

    @Override // callbacks.ActivityTask
    public final void run() {
        this.$target.inject();
    }
}
