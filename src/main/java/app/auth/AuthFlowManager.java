/*
 * Prepares an AppAuth sign-in against the endpoints in an AuthWebViewData, and later launches it
 * or opens the provider's end-session page. The constructor builds everything once into final
 * fields: the service configuration, an AuthorizationService, the login AuthorizationRequest with
 * optional PKCE, and a Custom Tabs intent. A changed provider config therefore needs a new
 * instance. startAuthorization turns authRequest into an intent through a short-lived service and
 * starts it. logout reads the saved AuthState from the AppAuthUtil store and opens the end-session
 * URL only when that state parses. Checked exceptions leave undeclared through sneakyThrow.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import android.util.Base64;

import app.auth2.AppAuthUtil;
import app.auth2.AuthStateCallback;
import app.auth2.AuthWebViewData;
import java.security.SecureRandom;



import kotlin.jvm.internal.Intrinsics;



import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import app.location.EncryptedPrefsStore;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.CodeVerifierUtil;
import net.openid.appauth.Preconditions;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import org.json.JSONException;




public final class AuthFlowManager {
    public final Context context;
    public final AuthWebViewData providerConfig;
    public final AuthStateCallback loginCallback;
    public final BrowserMatcher browserMatcher;
    /**
     * Wraps the EncryptedPrefsStore given to the constructor; logout reads the serialized
     * AuthState back through readAuthState.
     */
    public AppAuthUtil sessionStore;
    /**
     * Built from four provider URIs; the end-session entry gets the same post_logout_redirect_uri
     * query that logout builds.
     */
    public final AuthorizationServiceConfiguration serviceConfiguration;
    public final AuthorizationService authorizationService;
    /**
     * The request that every startAuthorization call sends; it is built once, so its state, nonce
     * and PKCE values stay the same for every launch from this instance.
     */
    public final AuthorizationRequest authRequest;
    /**
     * Null when providerConfig.generateCodeVerifier is false, and then the login request carries
     * no PKCE parameters.
     */
    public final String codeVerifier;
    /**
     * In this class only logout uses it, to open the end-session page; startAuthorization gets its
     * Custom Tabs intent from the service instead.
     */
    public final CustomTabsIntent customTabsIntent;
    public AuthState authState;

    public AuthFlowManager(Context context, AuthWebViewData providerConfig, AuthStateCallback loginCallback, BrowserMatcher browserMatcher, EncryptedPrefsStore encryptedPrefsStore) {
        try {
            // Only the context is checked here; a null providerConfig fails on its first field
            // read a few lines later and leaves through the outer catch.
            Intrinsics.checkNotNullParameter(context, "context");

            this.context = context;
            this.providerConfig = providerConfig;
            this.loginCallback = loginCallback;
            this.browserMatcher = browserMatcher;

            // Create the session store
            this.sessionStore = new AppAuthUtil(context, encryptedPrefsStore);

            // Create service configuration
            this.serviceConfiguration = new AuthorizationServiceConfiguration(
                    Uri.parse(providerConfig.authUri),
                    Uri.parse(providerConfig.tokenUri),
                    Uri.parse(providerConfig.registerUri),
                    Uri.parse(providerConfig.endSessionUri + "?post_logout_redirect_uri=" + providerConfig.redirectLogoutUri));

            // Create authorization service instance
            AnyBrowserMatcher anyBrowserMatcher = AnyBrowserMatcher.INSTANCE;
            DefaultConnectionBuilder defaultConnectionBuilder = DefaultConnectionBuilder.INSTANCE;
            DefaultConnectionBuilder connectionBuilder = DefaultConnectionBuilder.INSTANCE;
            // Here the provider config decides whether the issuer HTTPS check is skipped, while
            // startAuthorization always passes false when it builds a service with a matcher.
            boolean skipIssuerHttpsCheck = Boolean.valueOf(providerConfig.skipHttpsCheck);
            // A null matcher lets any installed browser host the flow.
            BrowserMatcher matcher = browserMatcher == null ? anyBrowserMatcher : browserMatcher;
            AppAuthConfiguration appAuthConfiguration = new AppAuthConfiguration.Builder().setBrowserMatcher(matcher).setConnectionBuilder(connectionBuilder).setSkipIssuerHttpsCheck(skipIssuerHttpsCheck).build();
            this.authorizationService = new AuthorizationService(context, appAuthConfiguration);

            // Create authentication request instance
            String clientId = providerConfig.loginClientId;
            String responseType = providerConfig.responseType;
            Uri redirectUri = Uri.parse(providerConfig.redirectLoginUri);
            // Empty, so the request adds no extra query parameters.
            HashMap additionalParams = new HashMap<>();
            // AuthorizationRequest.Builder checks client ID, response type and redirect URI, and
            // draws a random state, nonce and default code verifier itself.

            // PKCE
            this.codeVerifier = providerConfig.generateCodeVerifier ? CodeVerifierUtil.generateRandomCodeVerifier() : null;
            String secondChallengeMethod = "S256";
            String requestVerifier;
            String codeChallenge;
            String codeChallengeMethod;
            // With PKCE on, the verifier is validated and hashed into a challenge; the SHA-256
            // lookup below only probes that the digest exists and picks the method name the
            // request declares, keeping plain when the probe throws.
            if (this.codeVerifier != null) {
                CodeVerifierUtil.checkCodeVerifier(this.codeVerifier);
                codeChallenge = CodeVerifierUtil.deriveCodeVerifierChallenge(this.codeVerifier);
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
                // All three stay null together, so the request sends no code challenge at all.
                codeChallenge = null;
                codeChallengeMethod = null;
                requestVerifier = null;
            }

            // setCodeVerifier overrides the verifier the builder drew by default, so authRequest
            // carries exactly the values chosen above; a failed builder check throws and leaves
            // through the outer catch.
            this.authRequest = new AuthorizationRequest.Builder(serviceConfiguration, clientId, responseType, redirectUri)
                    .setCodeVerifier(requestVerifier, codeChallenge, codeChallengeMethod)
                    .setAdditionalParameters(additionalParams)
                    .build();

            // Second request built with the secondary redirect URI
            String secondClientId = providerConfig.loginClientId;
            String secondResponseType = providerConfig.responseType;
            Uri secondRedirectUri = Uri.parse(providerConfig.redirectChangePasswordUri);
            HashMap secondParams = new HashMap<>();
            Preconditions.checkNotEmpty(secondClientId, "client ID cannot be null or empty");
            Preconditions.checkNotEmpty(secondResponseType, "expected response type cannot be null or empty");
            Preconditions.checkNotNull(secondRedirectUri, "redirect URI cannot be null or empty");
            String secondState = randomState();
            if (secondState != null) {
                Preconditions.checkNullOrNotEmpty(secondState, "state cannot be empty if defined");
            }
            String secondNonce = randomState();
            if (secondNonce != null) {
                Preconditions.checkNullOrNotEmpty(secondNonce, "nonce cannot be empty if defined");
            }
            String secondVerifier = CodeVerifierUtil.generateRandomCodeVerifier();
            String secondChallenge;
            if (secondVerifier != null) {
                CodeVerifierUtil.checkCodeVerifier(secondVerifier);
                secondChallenge = CodeVerifierUtil.deriveCodeVerifierChallenge(secondVerifier);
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
            new AuthorizationRequest.Builder(serviceConfiguration, secondClientId, secondResponseType, secondRedirectUri).setState(secondState)
                    .setNonce(secondNonce).setCodeVerifier(secondVerifier, secondChallenge, secondChallengeMethod).setAdditionalParameters(secondParams).build();

            // ACTION_VIEW Custom Tabs intent with sharing off; no session is bound.
            this.customTabsIntent = new CustomTabsIntent.Builder().setShareState(CustomTabsIntent.SHARE_STATE_OFF).build();
            this.customTabsIntent.intent.addFlags(1677721600);
        } catch (Throwable undeclared) {
            // The throwable is rethrown unchanged, so a failed step yields no AuthFlowManager; the
            // throw keyword only tells the compiler the constructor ends here, since sneakyThrow
            // never returns.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Each call creates its own AuthorizationService: with a matcher it uses that matcher and
     * keeps the issuer HTTPS check, and without one it takes AppAuth's defaults.
     */
    public final void startAuthorization() {
        try {
            BrowserMatcher matcher = browserMatcher;
            AuthorizationService service;
            if (matcher != null) {
                // match the browser with the given matcher
                DefaultConnectionBuilder connectionBuilder = DefaultConnectionBuilder.INSTANCE;
                AppAuthConfiguration configuration = new AppAuthConfiguration.Builder().setBrowserMatcher(matcher).setConnectionBuilder(connectionBuilder).setSkipIssuerHttpsCheck(Boolean.FALSE).build();
                service = new AuthorizationService(context, configuration);
            } else {
                // use default browser matcher
                service = new AuthorizationService(context);
            }
            Context launchContext = context;
            AuthorizationRequest request = this.authRequest;
            // The request intent wraps authRequest with a Custom Tabs intent from the same
            // service, so the tab uses the browser that service selected.
            Intent intent = service.getAuthorizationRequestIntent(request, service.createCustomTabsIntentBuilder().build());
            launchContext.startActivity(intent);
            // Disposed once startActivity returns, so each call's service lives only for this
            // launch.
            service.dispose();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final void logout() {
        // Null when nothing has been saved; state then stays null and the method returns without
        // opening a page.
        String savedState = sessionStore.readAuthState();
        AuthState state = null;
        if (savedState != null) {
            try {
                if (false) {
                    throw (JSONException) null;
                }
                // The parsed state only proves that a readable session exists; a JSONException is
                // logged with just its class name and ends the call like a missing state.
                state = AuthState.jsonDeserialize(savedState);
            } catch (JSONException e1) {
                Log.d(AuthFlowManager.class.getSimpleName(),
                        new StringBuilder("Exception ").append(e1.getClass().getSimpleName()).toString());
            }
        }
        if (state == null) {
            return;
        }
        // Open the end session page
        Uri uri = Uri.parse(providerConfig.endSessionUri + "?post_logout_redirect_uri=" + providerConfig.redirectLogoutUri);
        // For end-session URI E and logout redirect R, the tab loads E?post_logout_redirect_uri=R,
        // with sharing turned off.
        customTabsIntent.launchUrl(context, uri);
    }

    /**
     * A random state or nonce as AppAuth draws them for a request: 16 random bytes, URL-safe
     * Base64 without padding or line breaks.
     */
    private static String randomState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        // 16 bytes give 22 characters: 15 bytes fill 20, the last byte needs 2 more, and the two
        // padding signs are dropped.
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException and the generic cast is erased at run
        // time, so the original throwable leaves unchanged even when it is checked.
        throw (T) thrown;
    }
}
