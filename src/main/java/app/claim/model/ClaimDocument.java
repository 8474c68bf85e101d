package app.claim.model;

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid;

import bd.l_2;

import ca.b_2;

import format.ToStringFormatter;

import hashing.HashCombiner;

/**
 * All fields except mimeType are public and reassignable. equals and hashCode read their current
 * values, so changing a field of an instance already held in a hash set or map leaves it under its
 * old hash.
 */
public final class ClaimDocument {
    @b_2("documentName")
    public String documentName;

    @b_2("content")
    public String content;

    @b_2("operationResourceGID")
    public OperationResourceGid operationResourceGID;

    @b_2("documentType")
    public String documentType;

    /**
     * Final and may be null; a null mimeType adds 0 to hashCode.
     */
    @b_2("mimeType")
    public final String mimeType;

    public ClaimDocument(
            final String documentName,
            final String content,
            final OperationResourceGid operationResourceGID,
            final String documentType,
            final String mimeType
    ) {
        l_2.f(documentName, "documentName");
        l_2.f(content, "content");
        l_2.f(operationResourceGID, "operationResourceGID");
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
        if (!l_2.a(documentName, o.documentName)) {
            return false;
        }
        if (!l_2.a(content, o.content)) {
            return false;
        }
        if (!l_2.a(operationResourceGID, o.operationResourceGID)) {
            return false;
        }
        if (!l_2.a(documentType, o.documentType)) {
            return false;
        }
        if (!l_2.a(mimeType, o.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // documentName and operationResourceGID are dereferenced directly, so both must stay
        // non-null after any reassignment.
        int result = this.documentName.hashCode() * 31;
        result = HashCombiner.combine(this.content, result, 31);
        result = (this.operationResourceGID.hashCode() + result) * 31;
        result = HashCombiner.combine(this.documentType, result, 31);
        return result + (
                this.mimeType == null ? 0 : this.mimeType.hashCode());
    }

    @Override
    public String toString() {
        // The full content string is printed.
        return ToStringFormatter.finish(android.support.v4.media.a_2.b("ClaimDocument(documentName=").append(documentName)
            .append(", content=").append(content)
            .append(", operationResourceGID=").append(operationResourceGID)
            .append(", documentType=").append(documentType)
            .append(", mimeType="), mimeType, ')');
    }
}
