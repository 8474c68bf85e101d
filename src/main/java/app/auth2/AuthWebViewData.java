package app.auth2;

import android.net.Uri;

/**
 * Keycloak sign-in settings read from the app configuration (SpoApiFactory.createKeycloakAuthData):
 * the endpoints and client of the login web view and the token refresh. A setting missing from
 * the configuration stays null (booleans false). ClientConfiguration carries it as sessionStore.
 */
public final class AuthWebViewData {
    public String authUri;
    public String endSessionUri;
    public String registerUri;
    public String tokenUri;
    public String loginClientId;
    public String secret;
    public String redirectLoginUri;
    public String redirectLogoutUri;
    public String redirectChangePasswordUri;
    public String responseType;
    public boolean generateCodeVerifier;
    public boolean skipHttpsCheck;

    /** The token endpoint, where refresh-token requests are sent (Kotlin: url). */
    public String getUrl() {
        return tokenUri;
    }

    /**
     * The sign-in server's page at endpoint for the login client (response type, openid scope and
     * the given redirect), or null when the endpoint or the client is not configured.
     */
    public Uri.Builder pageUri(String endpoint, String redirect) {
        if (endpoint == null || endpoint.isEmpty() || loginClientId == null || loginClientId.isEmpty()) {
            return null;
        }
        Uri.Builder builder = Uri.parse(endpoint).buildUpon()
                .appendQueryParameter("client_id", loginClientId)
                .appendQueryParameter("response_type", responseType != null ? responseType : "code")
                .appendQueryParameter("scope", "openid");
        if (redirect != null) {
            builder.appendQueryParameter("redirect_uri", redirect);
        }
        return builder;
    }
}
