/*
 * Receives either an AppAuth state on success or an error message on failure.
 */
package app.auth2;

import net.openid.appauth.AuthState;

public interface AuthStateCallback {

    void onAuthState(AuthState authState);

    void onError(String errorMessage);
}
