/*
 * Holds the four fields of a password-and-details verification request, which Gson writes and
 * reads under the JSON keys given by each @SerializedName rather than the field names. Callers
 * either pass all values to the four-argument constructor or start empty and fill fields through
 * the setters. The no-argument constructor goes through the mask constructor, so all fields start
 * null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VerifyGAPassAndDetailsRequest {

    @SerializedName("clientIdGALogin")
    private String clientIdGALogin;

    @SerializedName("clientIdId")
    private Integer clientIdId;

    @SerializedName("clientIdType")
    private String clientIdType;

    /**
     * The JSON key starts with "GAPasswd" while the field is gAPasswd; only the annotation value
     * decides the wire name.
     */
    @SerializedName("GAPasswd")
    private String gAPasswd;

    public VerifyGAPassAndDetailsRequest() {
        // Mask 15 is binary 1111, which sets bits 1, 2, 4 and 8, so every argument is replaced
        // with null.
        this(null, null, null, null, 15, null);
    }

    public final String getClientIdGALogin() {
        return this.clientIdGALogin;
    }

    public final Integer getClientIdId() {
        return this.clientIdId;
    }

    public final String getClientIdType() {
        return this.clientIdType;
    }

    public final String getGAPasswd() {
        return this.gAPasswd;
    }

    public final void setClientIdGALogin(String clientIdGALogin) {
        this.clientIdGALogin = clientIdGALogin;
    }

    public final void setClientIdId(Integer clientIdId) {
        this.clientIdId = clientIdId;
    }

    public final void setClientIdType(String clientIdType) {
        this.clientIdType = clientIdType;
    }

    public final void setGAPasswd(String gAPasswd) {
        this.gAPasswd = gAPasswd;
    }

    /**
     * Argument order differs from field order; swapping the two String arguments still compiles
     * but fills the wrong fields.
     */
    public VerifyGAPassAndDetailsRequest(String gAPasswd, Integer clientIdId, String clientIdGALogin, String clientIdType) {
        this.gAPasswd = gAPasswd;
        this.clientIdId = clientIdId;
        this.clientIdGALogin = clientIdGALogin;
        this.clientIdType = clientIdType;
    }

    // Default-arguments constructor: each set bit of the mask replaces the matching argument with null.
    public VerifyGAPassAndDetailsRequest(String gAPasswd, Integer clientIdId, String clientIdGALogin, String clientIdType, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (2 | 4) nulls clientIdId and clientIdGALogin but keeps the password
        // and type.
        this((mask & 1) != 0 ? null : gAPasswd, (mask & 2) != 0 ? null : clientIdId, (mask & 4) != 0 ? null : clientIdGALogin, (mask & 8) != 0 ? null : clientIdType);
    }
}
