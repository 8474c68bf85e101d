package app.login;

import app.auth.AuthFlowManager;
import app.auth2.AuthStateCallback;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

/**
 * Receives the result of the code-for-token exchange that LoginActivity starts after the browser
 * redirect. The flow manager's auth state takes the result in and is saved to its session store;
 * the login callback then gets the state on success, or the error's message otherwise.
 */
public final class TokenResponseHandler implements AuthorizationService.TokenResponseCallback {
    public final AuthFlowManager authFlowManager;

    public TokenResponseHandler(AuthFlowManager authFlowManager) {
        this.authFlowManager = authFlowManager;
    }

    @Override
    public void onTokenRequestCompleted(TokenResponse response, AuthorizationException exception) {
        AuthState authState = authFlowManager.authState;
        if (authState == null) {
            authState = new AuthState();
            authFlowManager.authState = authState;
        }
        authState.update(response, exception);
        authFlowManager.sessionStore.saveAuthState(authState);
        AuthStateCallback callback = authFlowManager.loginCallback;
        if (callback == null) {
            return;
        }
        if (response != null) {
            callback.onAuthState(authState);
        } else {
            callback.onError(exception != null ? exception.getMessage() : "Token response is null");
        }
    }
}
