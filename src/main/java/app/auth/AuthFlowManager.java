package app.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.g_2;

import app.auth2.AppAuthUtil;
import auth2.AuthConnectionBuilder;
import auth2.AuthProviderConfig;
import auth2.LoginCallback;

import authrequest.SecondaryAuthRequest;

import kotlin.jvm.internal.Intrinsics;

import app.events.j0;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import app.location.EncryptedPrefsStore;

import net.openid.appauth.AuthorizationManagementActivity;

import org.json.JSONException;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity$LoginListener;

import td.e_2;
import td.j_2;

import ud.b_2;

/**
 * Builds the authorization request, PKCE values and Custom Tabs intent once in the constructor;
 * startAuthorization and logout reuse them.
 */
public final class AuthFlowManager {
    public final Context context;
    public final AuthProviderConfig providerConfig;
    public final LoginCallback loginCallback;
    public final b_2 browserMatcher;
    public AppAuthUtil sessionStore;
    public final e_2 serviceConfiguration;
    public final net.openid.appauth.e_2 authorizationService;
    public final td.d_2 authRequest;
    public final String codeVerifier;
    public final n.c_2 customTabsIntent;
    public net.openid.appauth.AuthState authState;

    /**
     * Any failure during setup is rethrown unchecked, so construction either completes or throws.
     */
    public AuthFlowManager(Context context, AuthProviderConfig providerConfig, LoginActivity$LoginListener loginCallback, b_2 browserMatcher, EncryptedPrefsStore encryptedPrefsStore) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");

            this.context = context;
            this.providerConfig = providerConfig;
            this.loginCallback = loginCallback;
            this.browserMatcher = browserMatcher;

            // Create the session store
            this.sessionStore = new AppAuthUtil(context, encryptedPrefsStore);

            // Create service configuration
            this.serviceConfiguration = new e_2(
                    Uri.parse(providerConfig.authorizationEndpoint),
                    Uri.parse(providerConfig.tokenEndpoint),
                    Uri.parse(providerConfig.registrationEndpoint),
                    Uri.parse(providerConfig.endSessionEndpoint + "?post_logout_redirect_uri=" + providerConfig.postLogoutRedirectUri));

            // Create authorization service instance
            ud.a_2 anyBrowserMatcher = net.openid.appauth.browser.AnyBrowserMatcher.INSTANCE;
            vd.b_2 defaultConnectionBuilder = net.openid.appauth.connectivity.DefaultConnectionBuilder.INSTANCE;
            AuthConnectionBuilder connectionBuilder = AuthConnectionBuilder.INSTANCE;
            // Here the issuer HTTPS check follows the provider config; startAuthorization builds
            // its own service and always passes FALSE.
            boolean skipIssuerHttpsCheck = Boolean.valueOf(providerConfig.skipIssuerHttpsCheck);
            ud.d_2 matcher = browserMatcher == null ? anyBrowserMatcher : browserMatcher;
            td.b_2 appAuthConfiguration = new td.b_2(matcher, connectionBuilder, skipIssuerHttpsCheck);
            this.authorizationService = new net.openid.appauth.e_2(context, appAuthConfiguration);

            // Create authentication request instance
            String clientId = providerConfig.clientId;
            String responseType = providerConfig.responseType;
            Uri redirectUri = Uri.parse(providerConfig.redirectUri);
            HashMap additionalParams = new HashMap<>();
            n5.a_2.k("client ID cannot be null or empty", clientId);
            n5.a_2.k("expected response type cannot be null or empty", responseType);
            if (redirectUri == null) {
                throw new NullPointerException("redirect URI cannot be null or empty");
            }
            String state = net.openid.appauth.c_2.a();
            if (state != null) {
                n5.a_2.k("state cannot be empty if defined", state);
            }
            String nonce = net.openid.appauth.c_2.a();
            if (nonce != null) {
                n5.a_2.k("nonce cannot be empty if defined", nonce);
            }
            String defaultVerifier = j_2.c();
            if (defaultVerifier != null) {
                j_2.a(defaultVerifier);
                j_2.b(defaultVerifier);
                try {
                    MessageDigest.getInstance("SHA-256");
                } catch (NoSuchAlgorithmException e1) {}
            }
            if (!TextUtils.isEmpty(null)) {
                throw null;
            }

            // PKCE
            this.codeVerifier = providerConfig.usePkce ? j_2.c() : null;
            // Starts as S256 and changes only when SHA-256 is unavailable or no second verifier
            // was produced.
            String secondChallengeMethod = "S256";
            String requestVerifier;
            String codeChallenge;
            String codeChallengeMethod;
            // With PKCE on, the method starts as plain and becomes S256 only if a SHA-256 digest
            // can be obtained; the verifier is sent either way.
            if (this.codeVerifier != null) {
                j_2.a(this.codeVerifier);
                codeChallenge = j_2.b(this.codeVerifier);
                codeChallengeMethod = "plain";
                try {
                    MessageDigest.getInstance("SHA-256");
                    requestVerifier = this.codeVerifier;
                    codeChallengeMethod = "S256";
                } catch (NoSuchAlgorithmException e1) {
                    // the plain challenge method is used instead
                    requestVerifier = this.codeVerifier;
                }
            } else {
                // PKCE off: verifier, challenge and method are all passed to the request as null.
                codeChallenge = null;
                codeChallengeMethod = null;
                requestVerifier = null;
            }

            // authRequest is final and built once, so every startAuthorization call reuses the
            // same state, nonce and code verifier.
            this.authRequest = new td.d_2(
                    serviceConfiguration,
                    clientId,
                    responseType,
                    redirectUri,
                    null, null, null, null, null,
                    state,
                    nonce,
                    requestVerifier,
                    codeChallenge,
                    codeChallengeMethod,
                    null, null, null,
                    g_2.b(additionalParams));

            // Second request built with the secondary redirect URI
            String secondClientId = providerConfig.clientId;
            String secondResponseType = providerConfig.responseType;
            Uri secondRedirectUri = Uri.parse(providerConfig.secondaryRedirectUri);
            HashMap secondParams = new HashMap<>();
            n5.a_2.k("client ID cannot be null or empty", secondClientId);
            n5.a_2.k("expected response type cannot be null or empty", secondResponseType);
            n5.a_2.m(secondRedirectUri, "redirect URI cannot be null or empty");
            String secondState = j0.d();
            if (secondState != null) {
                n5.a_2.k("state cannot be empty if defined", secondState);
            }
            String secondNonce = j0.d();
            if (secondNonce != null) {
                n5.a_2.k("nonce cannot be empty if defined", secondNonce);
            }
            String secondVerifier = j_2.c();
            String secondChallenge;
            if (secondVerifier != null) {
                j_2.a(secondVerifier);
                secondChallenge = j_2.b(secondVerifier);
                try {
                    MessageDigest.getInstance("SHA-256");
                } catch (NoSuchAlgorithmException e1) {
                    secondChallengeMethod = "plain";
                }
            } else {
                secondVerifier = null;
                secondChallenge = null;
                secondChallengeMethod = null;
            }
            if (!TextUtils.isEmpty(null)) {
                throw null;
            }
            new SecondaryAuthRequest(serviceConfiguration, secondClientId, secondResponseType, secondRedirectUri, null,
                    secondState, secondNonce, secondVerifier, secondChallenge, secondChallengeMethod, g_2.b(secondParams));

            // ACTION_VIEW intent assembled with Custom Tabs extras by hand; the session binder is
            // put as null, so no session is bound.
            Intent intent = new Intent("android.intent.action.VIEW");

            // Add share state to the intent
            intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);

            // Add session to the intent
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle sessionBundle = new Bundle();
                sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(sessionBundle);
            }

            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle extrasBundle = new Bundle();
            intent.putExtras(extrasBundle);

            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 2);
            this.customTabsIntent = new n.c_2(intent);
            this.customTabsIntent.a.addFlags(1677721600);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Creates a new authorization service on every call and launches the request built in the
     * constructor.
     */
    public final void startAuthorization() {
        try {
            b_2 matcher = browserMatcher;
            net.openid.appauth.e_2 service;
            if (matcher != null) {
                // match the browser with the given matcher
                vd.b_2 connectionBuilder = net.openid.appauth.connectivity.DefaultConnectionBuilder.INSTANCE;
                n5.a_2.m(matcher, "browserMatcher cannot be null");
                td.b_2 configuration = new td.b_2(matcher, connectionBuilder, Boolean.FALSE);
                service = new net.openid.appauth.e_2(context, configuration);
            } else {
                // use default browser matcher
                service = new net.openid.appauth.e_2(context);
            }
            Context launchContext = context;
            td.d_2 request = this.authRequest;
            Intent intent = service.b(request, service.a().a());
            launchContext.startActivity(AuthorizationManagementActivity.L(service.a, request, intent));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Opens the end-session page only if a saved auth state exists and parses; unreadable state is
     * logged and nothing else happens.
     */
    public final void logout() {
        String savedState = sessionStore.readAuthState();
        net.openid.appauth.AuthState state = null;
        if (savedState != null) {
            try {
                if (false) {
                    throw (JSONException) null;
                }
                state = net.openid.appauth.AuthState.jsonDeserialize(savedState);
            } catch (JSONException e1) {
                Log.d(AuthFlowManager.class.getSimpleName(),
                        new StringBuilder("Exception ").append(e1.getClass().getSimpleName()).toString());
            }
        }
        if (state == null) {
            return;
        }
        // Open the end session page
        Uri uri = Uri.parse(providerConfig.endSessionEndpoint + "?post_logout_redirect_uri=" + providerConfig.postLogoutRedirectUri);
        // Same end-session URL as in the service configuration, built by plain concatenation of
        // endpoint and redirect value.
        customTabsIntent.a(context, uri);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so checked exceptions leave the constructor and methods without a
        // throws clause; this line never returns normally.
        throw (T) thrown;
    }
}
