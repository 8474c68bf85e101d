/*
 * Listener registered by LoginActivityBase that calls inject on the activity as soon as its
 * context becomes available.
 */
package app.login;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginInjectionCallback implements OnContextAvailableListener {
    public final LoginActivityBase $target;

    public LoginInjectionCallback(LoginActivityBase loginActivityBase) {
        this.$target = loginActivityBase;
    }

    @Override // OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // inject ignores repeat calls through its injected flag.
        this.$target.inject();
    }
}
