package app.auth2;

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
}
