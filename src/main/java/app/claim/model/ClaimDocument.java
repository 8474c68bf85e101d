/*
 * Document payload for a claim, mapped to JSON by Gson through @SerializedName keys that match the
 * field names. The constructor rejects a null documentName, content or operationResourceGID, while
 * documentType and mimeType may be null. All five fields take part in equals, hashCode and
 * toString, compared in declaration order.
 */
package app.claim.model;

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import format.ToStringFormatter;

import hashing.HashCombiner;

public final class ClaimDocument {
    /**
     * This field and the next three can be reassigned after construction. Each of them feeds
     * equals and hashCode, so reassigning one can change the model's equality and hash.
     */
    @SerializedName("documentName")
    public String documentName;

    @SerializedName("content")
    public String content;

    @SerializedName("operationResourceGID")
    public OperationResourceGid operationResourceGID;

    @SerializedName("documentType")
    public String documentType;

    /**
     * The only final field, so it always keeps the constructor's value, which may be null.
     */
    @SerializedName("mimeType")
    public final String mimeType;

    public ClaimDocument(
            final String documentName,
            final String content,
            final OperationResourceGid operationResourceGID,
            final String documentType,
            final String mimeType
    ) {
        // A null in any of these three throws before any field is assigned.
        Intrinsics.checkNotNullParameter(documentName, "documentName");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(operationResourceGID, "operationResourceGID");
        this.documentName = documentName;
        this.content = content;
        this.operationResourceGID = operationResourceGID;
        this.documentType = documentType;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimDocument)) {
            return false;
        }
        final ClaimDocument o = (ClaimDocument) other;
        if (!Intrinsics.areEqual(documentName, o.documentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, o.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(operationResourceGID, o.operationResourceGID)) {
            return false;
        }
        if (!Intrinsics.areEqual(documentType, o.documentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(mimeType, o.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // documentName and operationResourceGID are hashed by direct call, so both must stay
        // non-null after construction for hashCode to return.
        int result = this.documentName.hashCode() * 31;
        result = HashCombiner.combine(this.content, result, 31);
        result = (this.operationResourceGID.hashCode() + result) * 31;
        result = HashCombiner.combine(this.documentType, result, 31);
        return result + (
                this.mimeType == null ? 0 : this.mimeType.hashCode());
    }

    @Override
    public String toString() {
        // content is printed in full, so the length of the result grows with the length of
        // content.
        return ToStringFormatter.finish(new StringBuilder("ClaimDocument(documentName=").append(documentName)
            .append(", content=").append(content)
            .append(", operationResourceGID=").append(operationResourceGID)
            .append(", documentType=").append(documentType)
            .append(", mimeType="), mimeType, ')');
    }
}
