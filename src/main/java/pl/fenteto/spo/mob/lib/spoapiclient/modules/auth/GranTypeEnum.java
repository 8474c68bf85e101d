/*
 * Maps OAuth grant_type strings to enum constants, and each constant keeps its wire string in
 * grantType. The static getByDescription hands the lookup to the Companion, which checks values()
 * in declaration order with an exact, case-sensitive string match.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum GranTypeEnum {
    ClientCredentials("client_credentials"),
    Password("password");
    
    public static final Companion Companion = new Companion(null);
    private final String grantType;

    GranTypeEnum(String str) {
        this.grantType = str;
    }

    public final String getGrantType() {
        return this.grantType;
    }

    /**
     * For example, "password" gives Password, while "Password" or "" gives ClientCredentials
     * because the match is exact.
     */
    public static final GranTypeEnum getByDescription(String desc) {
        return Companion.getByDescription(desc);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Falls back to ClientCredentials when no grant type matches
        public final GranTypeEnum getByDescription(String desc) {
            // A null desc fails here with an exception before the scan starts, so it never reaches
            // the fallback.
            Intrinsics.checkNotNullParameter(desc, "desc");
            for (GranTypeEnum granTypeEnum : GranTypeEnum.values()) {
                if (Intrinsics.areEqual(granTypeEnum.getGrantType(), desc)) {
                    return granTypeEnum;
                }
            }
            return GranTypeEnum.ClientCredentials;
        }
    }
}
