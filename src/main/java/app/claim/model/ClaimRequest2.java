package app.claim.model;

import app.paging.HashUtil;
import bd.l_2;
import ca.b_2;
import hashing.HashCombiner;
import text.ToStringFormatter;
import android.support.v4.media.a_2;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid;

import java.util.ArrayList;
import java.util.List;

/**
 * Value holder whose equals, hashCode and toString cover all thirteen fields in declared order; a
 * new field has to be added to all three.
 */
public final class ClaimRequest2 {
    @b_2("content")
    public final String content;

    @b_2("requestedCompensation")
    public final int requestedCompensation;

    @b_2("clientExpectation")
    public final String clientExpectation;

    /**
     * Mutable yet part of equals and hashCode, so changing it after the object is stored in a
     * hash-based collection changes its hash.
     */
    @b_2("requestedFormOfResponse")
    public String requestedFormOfResponse;

    @b_2("claimant")
    public final Claimant2 claimant;

    @b_2("cardNumber")
    public final String cardNumber;

    @b_2("claimDocuments")
    public final List<ClaimDocument> claimDocuments;

    /**
     * Mutable like requestedFormOfResponse and requestedFormOfPayment, with the same hashing
     * caveat.
     */
    @b_2("claimType")
    public String claimType;

    @b_2("operationResourceGID")
    public final OperationResourceGid operationResourceGid;

    @b_2("claimDate")
    public final String claimDate;

    @b_2("requestedFormOfPayment")
    public String requestedFormOfPayment;

    @b_2("title")
    public final String title;

    @b_2("phoneNumber")
    public final String phoneNumber;

    public ClaimRequest2(String content, int requestedCompensation, String clientExpectation, String requestedFormOfResponse, Claimant2 claimant, String cardNumber, List<ClaimDocument> claimDocuments, String claimType, OperationResourceGid operationResourceGid, String claimDate, String requestedFormOfPayment, String title, String phoneNumber) {
        // Only these two arguments go through l_2.f here; every other argument is stored as given,
        // including null.
        l_2.f(requestedFormOfResponse, "requestedFormOfResponse");
        l_2.f(requestedFormOfPayment, "requestedFormOfPayment");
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
        // Bits 1 through 4096 map one per field in constructor order, so a mask of 8191 copies
        // every field; phoneNumber stays null unless bit 4096 is set.
        String phoneNumber = null;
        String content = (i & 1) != 0 ? source.content : null;
        int requestedCompensation = (i & 2) != 0 ? source.requestedCompensation : 0;
        String clientExpectation = (i & 4) != 0 ? source.clientExpectation : null;
        String requestedFormOfResponse = (i & 8) != 0 ? source.requestedFormOfResponse : null;
        Claimant2 claimant = (i & 16) != 0 ? source.claimant : null;
        String cardNumber = (i & 32) != 0 ? source.cardNumber : null;
        // Unlike most fields, an unset bit here falls back to the claimDocuments argument rather
        // than null; operationResourceGid below does the same with its argument.
        List<ClaimDocument> documents = (i & 64) != 0 ? source.claimDocuments : claimDocuments;
        String claimType = (i & 128) != 0 ? source.claimType : null;
        OperationResourceGid resourceGid = (i & 256) != 0 ? source.operationResourceGid : operationResourceGid;
        String claimDate = (i & 512) != 0 ? source.claimDate : null;
        String requestedFormOfPayment = (i & 1024) != 0 ? source.requestedFormOfPayment : null;
        String title = (i & 2048) != 0 ? source.title : null;
        if ((i & 4096) != 0) {
            phoneNumber = source.phoneNumber;
        }
        // Dereferences source, so a null source throws NullPointerException even when the mask is
        // 0.
        source.getClass();
        // These checks run on the merged values, so clearing the bit for content,
        // clientExpectation, requestedFormOfResponse, claimant, claimType or
        // requestedFormOfPayment hands null to l_2.f; resourceGid is checked under the name
        // "operationResourceGID".
        l_2.f(content, "content");
        l_2.f(clientExpectation, "clientExpectation");
        l_2.f(requestedFormOfResponse, "requestedFormOfResponse");
        l_2.f(claimant, "claimant");
        l_2.f(claimType, "claimType");
        l_2.f(resourceGid, "operationResourceGID");
        l_2.f(requestedFormOfPayment, "requestedFormOfPayment");
        return new ClaimRequest2(content, requestedCompensation, clientExpectation, requestedFormOfResponse, claimant, cardNumber, documents, claimType, resourceGid, claimDate, requestedFormOfPayment, title, phoneNumber);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClaimRequest2)) {
            return false;
        }
        ClaimRequest2 other = (ClaimRequest2) obj;
        if (!l_2.a(this.content, other.content)) {
            return false;
        }
        if (this.requestedCompensation != other.requestedCompensation) {
            return false;
        }
        if (!l_2.a(this.clientExpectation, other.clientExpectation)) {
            return false;
        }
        if (!l_2.a(this.requestedFormOfResponse, other.requestedFormOfResponse)) {
            return false;
        }
        if (!l_2.a(this.claimant, other.claimant)) {
            return false;
        }
        if (!l_2.a(this.cardNumber, other.cardNumber)) {
            return false;
        }
        if (!l_2.a(this.claimDocuments, other.claimDocuments)) {
            return false;
        }
        if (!l_2.a(this.claimType, other.claimType)) {
            return false;
        }
        if (!l_2.a(this.operationResourceGid, other.operationResourceGid)) {
            return false;
        }
        if (!l_2.a(this.claimDate, other.claimDate)) {
            return false;
        }
        if (!l_2.a(this.requestedFormOfPayment, other.requestedFormOfPayment)) {
            return false;
        }
        if (!l_2.a(this.title, other.title)) {
            return false;
        }
        if (!l_2.a(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // content, claimant and operationResourceGid are dereferenced without a null check, so
        // each must be non-null here; cardNumber, claimDocuments, claimDate, title and phoneNumber
        // count as 0 when null.
        int withContent = this.content.hashCode() * 31;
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

    @Override
    public final String toString() {
        // Output begins "ClaimRequest(" and lists the fields in declared order, including
        // cardNumber and phoneNumber as stored.
        StringBuilder b = a_2.b("ClaimRequest(content=");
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
