/*
 * Holds one row of the claim_draft table as an immutable value, read by Gson through the
 * SerializedName keys and by the Room adapters through its public final fields. The constructor
 * insists only on non-null content, and equals, hashCode and toString all cover the same five
 * fields, so drafts with equal fields compare and hash alike.
 */
package app.lorvezo;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/** Immutable class representing claim draft entity */
public final class LorveZo {

    /** Row id */
    @SerializedName("id")
    public final int claimId;

    /** Draft content */
    @SerializedName("content")
    public final String content;

    /**
     * Id of this request
     */
    @SerializedName("requestId")
    public final String requestId;

    /**
     * Id of the previous request
     */
    @SerializedName("prevRequestId")
    public final String prevRequestId;

    /**
     * Device id
     */
    @SerializedName("deviceId")
    public final String deviceId;

    // Custom constructor of this class with specified entity parameter fields
    public LorveZo(final int claimId, final String content, final String requestId,
                      final String prevRequestId, final String deviceId) {
        // Only content is checked: a null content throws here, while requestId, prevRequestId and
        // deviceId may be null.
        Intrinsics.checkNotNullParameter(content, "content");
        this.claimId = claimId;
        this.content = content;
        this.requestId = requestId;
        this.prevRequestId = prevRequestId;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LorveZo)) {
            return false;
        }
        LorveZo lorveZoObj = (LorveZo) other;
        // Fields are compared in declaration order; Intrinsics.areEqual treats two nulls as equal,
        // so drafts with the same id and all ids null still match.
        if (claimId != lorveZoObj.claimId) {
            return false;
        }
        if (!Intrinsics.areEqual(content, lorveZoObj.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestId, lorveZoObj.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(prevRequestId, lorveZoObj.prevRequestId)) {
            return false;
        }
        return Intrinsics.areEqual(deviceId, lorveZoObj.deviceId);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns claimId itself; each later field multiplies by 31 and adds its
        // hash, with a null field adding 0. For claimId 2, content hash h and three null ids the
        // result is (62 + h) * 29791.
        int result = Integer.hashCode(claimId);
        result = result * 31
                + content.hashCode();
        result = result * 31 + (
                requestId != null ? requestId.hashCode() : 0
        );
        result = result * 31 + (
                prevRequestId != null ? prevRequestId.hashCode() : 0
        );
        result = result * 31 + (
                deviceId != null ? deviceId.hashCode() : 0
        );
        return result;
    }

    @Override
    public final String toString() {
        // The label for claimId is id, the same name as the JSON key and the column.
        StringBuilder stringBuilder = new StringBuilder()
                .append("LorveZo(id=")
                .append(claimId)
                .append(", content=")
                .append(content)
                .append(", requestId=")
                .append(requestId)
                .append(", prevRequestId=")
                .append(prevRequestId)
                .append(", deviceId=")
                .append(deviceId)
                .append(')');
        return stringBuilder.toString();
    }

}
