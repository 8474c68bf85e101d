/*
 * Holds the credentials for two kinds of authorization and turns them into encoded header values.
 * The two-argument constructor, and getBasicCredentials which uses it, fill only userBasic and
 * passwordBasic for getBaseCredentials. The five- and nine-argument constructors fill the OAuth
 * client fields and set the Basic pair to empty strings. getAuth encodes clientId and
 * clientSecret. Only userBasic and passwordBasic are null-checked in the constructor and setters;
 * every other field may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.client.ClientCredentials;
import app.client.ClientConfiguration;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

public final class OAuthCredentials {
    public static final Companion Companion = new Companion(null);
    private String authUrl;
    private String clientId;
    private String clientSecret;
    private String customerUid;
    private String grantType;
    private String org;
    private String password;
    private String passwordBasic;
    private String roleName;
    private String rolePassword;
    private String userBasic;

    /**
     * Leaves every OAuth field null, so getAuth on such an instance encodes "null:null".
     */
    public OAuthCredentials(String userBasic, String passwordBasic) {
        Intrinsics.checkNotNullParameter(userBasic, "userBasic");
        Intrinsics.checkNotNullParameter(passwordBasic, "passwordBasic");
        this.userBasic = userBasic;
        this.passwordBasic = passwordBasic;
    }

    /**
     * Does no null checks. Because userBasic and passwordBasic are empty, getBaseCredentials here
     * encodes only ":".
     */
    public OAuthCredentials(String grantType, String org, String clientId, String clientSecret, String authUrl) {
        this.userBasic = "";
        this.passwordBasic = "";
        this.grantType = grantType;
        this.org = org;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.authUrl = authUrl;
    }

    /**
     * Same as the five-argument form, plus the customer and role fields, which the methods shown
     * here never read.
     */
    public OAuthCredentials(String grantType, String org, String clientId, String clientSecret, String authUrl, String customerUid, String password, String roleName, String rolePassword) {
        this.userBasic = "";
        this.passwordBasic = "";
        this.grantType = grantType;
        this.customerUid = customerUid;
        this.password = password;
        this.org = org;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.authUrl = authUrl;
        this.roleName = roleName;
        this.rolePassword = rolePassword;
    }

    public final String getUserBasic() {
        return this.userBasic;
    }

    /**
     * Rejects null, which keeps the non-null rule set by the constructors.
     */
    public final void setUserBasic(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userBasic = str;
    }

    public final String getPasswordBasic() {
        return this.passwordBasic;
    }

    /**
     * Rejects null for the same reason as setUserBasic.
     */
    public final void setPasswordBasic(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.passwordBasic = str;
    }

    public final String getGrantType() {
        return this.grantType;
    }

    public final void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public final String getCustomerUid() {
        return this.customerUid;
    }

    public final void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getOrg() {
        return this.org;
    }

    public final void setOrg(String org) {
        this.org = org;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final String getClientSecret() {
        return this.clientSecret;
    }

    public final void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public final String getAuthUrl() {
        return this.authUrl;
    }

    public final void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public final String getRoleName() {
        return this.roleName;
    }

    public final void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public final String getRolePassword() {
        return this.rolePassword;
    }

    public final void setRolePassword(String rolePassword) {
        this.rolePassword = rolePassword;
    }

    // Base64 of "clientId:clientSecret" in ISO-8859-1
    public final String getAuth() {
        Charset iso88591 = StandardCharsets.ISO_8859_1;
        ByteString empty = ByteString.EMPTY;
        // Java string concatenation writes a null clientId or clientSecret as "null". For clientId
        // "app" and secret "s3", the bytes of "app:s3" encode to "YXBwOnMz", with no "Basic "
        // prefix.
        String str = this.clientId + ":" + this.clientSecret;
        Intrinsics.checkNotNullExpressionValue(iso88591, "iso88591");
        Intrinsics.checkNotNullParameter(str, "$this$encode");
        // ISO-8859-1 replaces characters it cannot represent with '?', so non-Latin-1 input
        // changes the encoded value.
        byte[] bytes = str.getBytes(iso88591);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        return new ByteString(bytes).base64();
    }

    // HTTP Basic authorization header value built from userBasic and passwordBasic
    public final String getBaseCredentials() {
        Charset iso88591 = StandardCharsets.ISO_8859_1;
        String str = this.userBasic + ":" + this.passwordBasic;
        ByteString empty = ByteString.EMPTY;
        Intrinsics.checkNotNullExpressionValue(iso88591, "iso88591");
        Intrinsics.checkNotNullParameter(str, "$this$encode");
        byte[] bytes = str.getBytes(iso88591);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        // For userBasic "u" and passwordBasic "p", "u:p" encodes to "dTpw", giving "Basic dTpw".
        return "Basic " + new ByteString(bytes).base64();
    }

    /**
     * The Basic credentials of the configuration's role user; the same as
     * Companion.getBasicCredentials, reachable as a static call.
     */
    public static OAuthCredentials getBasicCredentials(ClientConfiguration configuration) {
        return Companion.getBasicCredentials(configuration);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Copies roleUsername and rolePassword from configuration.credentials into the Basic pair.
         * If either is null, the two-argument constructor's null check throws.
         */
        public final OAuthCredentials getBasicCredentials(ClientConfiguration configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            ClientCredentials clientCredentials = configuration.credentials;
            return new OAuthCredentials(clientCredentials.roleUsername, clientCredentials.rolePassword);
        }
    }
}
