/*
 * Holds one claim submission as a Gson-mapped object whose @SerializedName keys fix the JSON
 * names, including operationResourceGID for the operationResourceGid field. The constructor stores
 * all thirteen values and rejects null only for the two form fields. copy builds a new instance
 * from a source and a bit mask, then null-checks the merged values before calling the constructor.
 * equals and hashCode walk the same thirteen fields in declaration order, so instances that
 * compare equal also hash alike, and toString prints the fields in that order too.
 */
package app.claim.model;

import app.paging.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import hashing.HashCombiner;
import text.ToStringFormatter;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid;

import java.util.ArrayList;
import java.util.List;

public final class ClaimRequest2 {
    @SerializedName("content")
    public final String content;

    @SerializedName("requestedCompensation")
    public final int requestedCompensation;

    @SerializedName("clientExpectation")
    public final String clientExpectation;

    /**
     * Unlike most fields this one is not final, and neither are claimType and
     * requestedFormOfPayment, so these three can be reassigned after construction; the constructor
     * check guards only the initial value.
     */
    @SerializedName("requestedFormOfResponse")
    public String requestedFormOfResponse;

    @SerializedName("claimant")
    public final Claimant2 claimant;

    @SerializedName("cardNumber")
    public final String cardNumber;

    @SerializedName("claimDocuments")
    public final List<ClaimDocument> claimDocuments;

    @SerializedName("claimType")
    public String claimType;

    /**
     * Serialized under the key operationResourceGID, which is spelled differently from the field;
     * toString uses the same key spelling.
     */
    @SerializedName("operationResourceGID")
    public final OperationResourceGid operationResourceGid;

    @SerializedName("claimDate")
    public final String claimDate;

    @SerializedName("requestedFormOfPayment")
    public String requestedFormOfPayment;

    @SerializedName("title")
    public final String title;

    @SerializedName("phoneNumber")
    public final String phoneNumber;

    public ClaimRequest2(String content, int requestedCompensation, String clientExpectation, String requestedFormOfResponse, Claimant2 claimant, String cardNumber, List<ClaimDocument> claimDocuments, String claimType, OperationResourceGid operationResourceGid, String claimDate, String requestedFormOfPayment, String title, String phoneNumber) {
        // Only these two arguments go through checkNotNullParameter here; every other argument is
        // stored as given,
        // including null.
        Intrinsics.checkNotNullParameter(requestedFormOfResponse, "requestedFormOfResponse");
        Intrinsics.checkNotNullParameter(requestedFormOfPayment, "requestedFormOfPayment");
        this.content = content;
        this.requestedCompensation = requestedCompensation;
        this.clientExpectation = clientExpectation;
        this.requestedFormOfResponse = requestedFormOfResponse;
        this.claimant = claimant;
        this.cardNumber = cardNumber;
        this.claimDocuments = claimDocuments;
        this.claimType = claimType;
        this.operationResourceGid = operationResourceGid;
        this.claimDate = claimDate;
        this.requestedFormOfPayment = requestedFormOfPayment;
        this.title = title;
        this.phoneNumber = phoneNumber;
    }

    /** Fields whose bit is set in {@code i} are taken from {@code source}. */
    public static ClaimRequest2 copy(ClaimRequest2 source, ArrayList claimDocuments, OperationResourceGid operationResourceGid, int i) {
        // Bit values follow field declaration order, from 1 for content up to 4096 for
        // phoneNumber, so 8191 (all thirteen bits) copies every field. A cleared bit yields null,
        // or 0 for requestedCompensation, or the matching argument for the two fields that have
        // one.
        String phoneNumber = null;
        String content = (i & 1) != 0 ? source.content : null;
        int requestedCompensation = (i & 2) != 0 ? source.requestedCompensation : 0;
        String clientExpectation = (i & 4) != 0 ? source.clientExpectation : null;
        String requestedFormOfResponse = (i & 8) != 0 ? source.requestedFormOfResponse : null;
        Claimant2 claimant = (i & 16) != 0 ? source.claimant : null;
        String cardNumber = (i & 32) != 0 ? source.cardNumber : null;
        // claimDocuments (bit 64) and operationResourceGid (bit 256) are the only fields that fall
        // back to a caller value; for example, mask 8127 (8191 without 64) keeps everything from
        // source but swaps in the passed document list.
        List<ClaimDocument> documents = (i & 64) != 0 ? source.claimDocuments : claimDocuments;
        String claimType = (i & 128) != 0 ? source.claimType : null;
        OperationResourceGid resourceGid = (i & 256) != 0 ? source.operationResourceGid : operationResourceGid;
        String claimDate = (i & 512) != 0 ? source.claimDate : null;
        String requestedFormOfPayment = (i & 1024) != 0 ? source.requestedFormOfPayment : null;
        String title = (i & 2048) != 0 ? source.title : null;
        if ((i & 4096) != 0) {
            phoneNumber = source.phoneNumber;
        }
        // Throws NullPointerException for a null source even when the mask is 0 and no field was
        // read above.
        source.getClass();
        // These checks run on the merged values, so clearing the bit for content,
        // clientExpectation, requestedFormOfResponse, claimant, claimType or
        // requestedFormOfPayment hands null to checkNotNullParameter; resourceGid is checked under the name
        // "operationResourceGID".
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(clientExpectation, "clientExpectation");
        Intrinsics.checkNotNullParameter(requestedFormOfResponse, "requestedFormOfResponse");
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        Intrinsics.checkNotNullParameter(claimType, "claimType");
        Intrinsics.checkNotNullParameter(resourceGid, "operationResourceGID");
        Intrinsics.checkNotNullParameter(requestedFormOfPayment, "requestedFormOfPayment");
        // When their bits are cleared, cardNumber, claimDate, title and phoneNumber reach the
        // constructor as null with no check, while documents takes whatever list was passed in.
        return new ClaimRequest2(content, requestedCompensation, clientExpectation, requestedFormOfResponse, claimant, cardNumber, documents, claimType, resourceGid, claimDate, requestedFormOfPayment, title, phoneNumber);
    }

    /**
     * Compares all thirteen fields with the null-safe Intrinsics.areEqual, except
     * requestedCompensation, which is compared as an int; the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ClaimRequest2)) {
            return false;
        }
        ClaimRequest2 other = (ClaimRequest2) obj;
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (this.requestedCompensation != other.requestedCompensation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientExpectation, other.clientExpectation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedFormOfResponse, other.requestedFormOfResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimant, other.claimant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNumber, other.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimDocuments, other.claimDocuments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimType, other.claimType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operationResourceGid, other.operationResourceGid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimDate, other.claimDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedFormOfPayment, other.requestedFormOfPayment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order into a running value that is multiplied by 31 before
     * each next field; cardNumber, claimDocuments, claimDate, title and phoneNumber add 0 when
     * null. content, claimant and operationResourceGid have hashCode called on them directly, so
     * this method needs them non-null.
     */
    @Override
    public final int hashCode() {
        int withContent = this.content.hashCode() * 31;
        // HashUtil.combine receives the int field and HashCombiner.combine receives the string
        // fields; each call is given the running value and the multiplier 31.
        int withCompensation = HashUtil.combine(this.requestedCompensation, withContent, 31);
        int withExpectation = HashCombiner.combine(this.clientExpectation, withCompensation, 31);
        int withFormOfResponse = HashCombiner.combine(this.requestedFormOfResponse, withExpectation, 31);
        int withClaimant = (this.claimant.hashCode() + withFormOfResponse) * 31;
        String cardNumber = this.cardNumber;
        int withCardNumber = (withClaimant + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
        List<ClaimDocument> documents = this.claimDocuments;
        int withClaimType = HashCombiner.combine(this.claimType, (withCardNumber + (documents == null ? 0 : documents.hashCode())) * 31, 31);
        int withResourceGid = (this.operationResourceGid.hashCode() + withClaimType) * 31;
        String claimDate = this.claimDate;
        int withFormOfPayment = HashCombiner.combine(this.requestedFormOfPayment, (withResourceGid + (claimDate == null ? 0 : claimDate.hashCode())) * 31, 31);
        String title = this.title;
        int withTitle = (withFormOfPayment + (title == null ? 0 : title.hashCode())) * 31;
        String phoneNumber = this.phoneNumber;
        return withTitle + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    }

    /**
     * The output starts with the label ClaimRequest( and lists the fields as name=value in
     * declaration order; ToStringFormatter.format receives the builder, phoneNumber and the
     * closing ')' character.
     */
    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("ClaimRequest(content=");
        b.append(this.content);
        b.append(", requestedCompensation=");
        b.append(this.requestedCompensation);
        b.append(", clientExpectation=");
        b.append(this.clientExpectation);
        b.append(", requestedFormOfResponse=");
        b.append(this.requestedFormOfResponse);
        b.append(", claimant=");
        b.append(this.claimant);
        b.append(", cardNumber=");
        b.append(this.cardNumber);
        b.append(", claimDocuments=");
        b.append(this.claimDocuments);
        b.append(", claimType=");
        b.append(this.claimType);
        b.append(", operationResourceGID=");
        b.append(this.operationResourceGid);
        b.append(", claimDate=");
        b.append(this.claimDate);
        b.append(", requestedFormOfPayment=");
        b.append(this.requestedFormOfPayment);
        b.append(", title=");
        b.append(this.title);
        b.append(", phoneNumber=");
        return ToStringFormatter.format(b, this.phoneNumber, ')');
    }
}
