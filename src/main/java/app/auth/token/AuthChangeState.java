/*
 * Holds one shared observable flag that starts false and that AuthTokenStore.saveToken sets to
 * false after each save.
 */
package app.auth.token;

import androidx.lifecycle.MutableLiveData;

public final class AuthChangeState {
    public final MutableLiveData<Boolean> changed = new MutableLiveData<>(false);

    public static AuthChangeState instance = new AuthChangeState();
}
