/*
 * Holds one consent record with nullable ids, status and validity strings and three flags, and
 * moves it between Android components as a Parcelable through CREATOR. The masked constructor
 * nulls or clears its first ten arguments by bit and always sets isDiscountConsent to false. The
 * full constructor stores all values as given. copy merges a source with replacement values by
 * mask. writeToParcel and ConsentCreator must handle the same fourteen values in the same order,
 * with a 0/1 marker before each nullable Integer.
 */
package app.claim.model;

import android.os.Parcel;
import android.os.Parcelable;

import bd.l_2;
import text.ToStringFormatter;
import android.support.v4.media.a_2;

public final class Consent implements Parcelable {
    /**
     * The Android framework reads this public static CREATOR field when it rebuilds a Consent from
     * a Parcel.
     */
    public static final Parcelable.Creator<Consent> CREATOR = new ConsentCreator();
    public final Integer applicationId;
    public final Integer clientConsentId;
    public Integer consContentId;
    public final String consentDesc;
    public final Integer consentId;
    public String consentStatus;
    public final String consentType;
    public String consentValidityEnd;
    public String consentValidityStart;
    public final Integer consentVerId;
    public final boolean haveAttachment;
    public final boolean isDiscountConsent;
    public final boolean isObligatory;
    public final String textVersionUrl;

    /** Arguments whose bit is set in {@code i} are replaced by their defaults. */
    public Consent(String consentDesc, String consentValidityEnd, String consentValidityStart, String consentStatus, String consentType, Integer consentId, Integer consentVerId, Integer applicationId, Integer clientConsentId, boolean isObligatory, Integer consContentId, boolean haveAttachment, String textVersionUrl, int i) {
        // Mask bits 1 through 512 cover the first ten arguments in order. isDiscountConsent is
        // always passed as false, and consContentId, haveAttachment and textVersionUrl pass
        // through unchanged, whatever the higher bits hold.
        this((i & 1) != 0 ? null : consentDesc, (i & 2) != 0 ? null : consentValidityEnd, (i & 4) != 0 ? null : consentValidityStart, (i & 8) != 0 ? null : consentStatus, (i & 16) != 0 ? null : consentType, (i & 32) != 0 ? null : consentId, (i & 64) != 0 ? null : consentVerId, (i & 128) != 0 ? null : applicationId, (i & 256) != 0 ? null : clientConsentId, (i & 512) != 0 ? false : isObligatory, false, consContentId, haveAttachment, textVersionUrl);
    }

    /**
     * Stores every argument as given with no null checks, so any reference field may be null.
     */
    public Consent(String consentDesc, String consentValidityEnd, String consentValidityStart, String consentStatus, String consentType, Integer consentId, Integer consentVerId, Integer applicationId, Integer clientConsentId, boolean isObligatory, boolean isDiscountConsent, Integer consContentId, boolean haveAttachment, String textVersionUrl) {
        this.consentDesc = consentDesc;
        this.consentValidityEnd = consentValidityEnd;
        this.consentValidityStart = consentValidityStart;
        this.consentStatus = consentStatus;
        this.consentType = consentType;
        this.consentId = consentId;
        this.consentVerId = consentVerId;
        this.applicationId = applicationId;
        this.clientConsentId = clientConsentId;
        this.isObligatory = isObligatory;
        this.isDiscountConsent = isDiscountConsent;
        this.consContentId = consContentId;
        this.haveAttachment = haveAttachment;
        this.textVersionUrl = textVersionUrl;
    }

    /** Fields whose bit is set in {@code i} are taken from {@code source}. */
    public static Consent copy(Consent source, String consentValidityEnd, String consentValidityStart, String consentStatus, Integer consentVerId, Integer clientConsentId, Integer consContentId, int i) {
        // Bit values follow field order, from 1 for consentDesc to 8192 for textVersionUrl. A set
        // bit keeps the source value. A cleared bit takes the argument for the six fields that
        // have one, and null or false for the rest. For example, mask 16375 (16383 without 8)
        // copies everything except consentStatus, which takes the passed value.
        String textVersionUrl = null;
        String newDesc = (i & 1) != 0 ? source.consentDesc : null;
        String newValidityEnd = (i & 2) != 0 ? source.consentValidityEnd : consentValidityEnd;
        String newValidityStart = (i & 4) != 0 ? source.consentValidityStart : consentValidityStart;
        String newStatus = (i & 8) != 0 ? source.consentStatus : consentStatus;
        String newType = (i & 16) != 0 ? source.consentType : null;
        Integer newConsentId = (i & 32) != 0 ? source.consentId : null;
        Integer newVerId = (i & 64) != 0 ? source.consentVerId : consentVerId;
        Integer newApplicationId = (i & 128) != 0 ? source.applicationId : null;
        Integer newClientConsentId = (i & 256) != 0 ? source.clientConsentId : clientConsentId;
        boolean newObligatory = (i & 512) != 0 ? source.isObligatory : false;
        boolean newDiscount = (i & 1024) != 0 ? source.isDiscountConsent : false;
        Integer newContentId = (i & 2048) != 0 ? source.consContentId : consContentId;
        boolean newAttachment = (i & 4096) != 0 ? source.haveAttachment : false;
        if ((i & 8192) != 0) {
            textVersionUrl = source.textVersionUrl;
        }
        // Throws NullPointerException for a null source even when mask 0 left every field unread.
        source.getClass();
        return new Consent(newDesc, newValidityEnd, newValidityStart, newStatus, newType, newConsentId, newVerId, newApplicationId, newClientConsentId, newObligatory, newDiscount, newContentId, newAttachment, textVersionUrl);
    }

    /**
     * Returns 0 because no field is a file descriptor; Parcelable uses this value to flag special
     * contents.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Fields are compared in declaration order, booleans directly and all others through l_2.a;
     * the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Consent)) {
            return false;
        }
        Consent consent = (Consent) obj;
        if (!l_2.a(this.consentDesc, consent.consentDesc)) {
            return false;
        }
        if (!l_2.a(this.consentValidityEnd, consent.consentValidityEnd)) {
            return false;
        }
        if (!l_2.a(this.consentValidityStart, consent.consentValidityStart)) {
            return false;
        }
        if (!l_2.a(this.consentStatus, consent.consentStatus)) {
            return false;
        }
        if (!l_2.a(this.consentType, consent.consentType)) {
            return false;
        }
        if (!l_2.a(this.consentId, consent.consentId)) {
            return false;
        }
        if (!l_2.a(this.consentVerId, consent.consentVerId)) {
            return false;
        }
        if (!l_2.a(this.applicationId, consent.applicationId)) {
            return false;
        }
        if (!l_2.a(this.clientConsentId, consent.clientConsentId)) {
            return false;
        }
        if (this.isObligatory != consent.isObligatory) {
            return false;
        }
        if (this.isDiscountConsent != consent.isDiscountConsent) {
            return false;
        }
        if (!l_2.a(this.consContentId, consent.consContentId)) {
            return false;
        }
        if (this.haveAttachment != consent.haveAttachment) {
            return false;
        }
        if (!l_2.a(this.textVersionUrl, consent.textVersionUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Every reference field is null-checked and adds 0 when null, and each boolean adds 1 or 0.
     * The running value is multiplied by 31 before the next field, and textVersionUrl is added
     * last without a multiplication. Example: with only isObligatory true and everything else null
     * or false, withObligatory is (0 + 1) * 31 = 31, and three more multiplications give 31^4 =
     * 923521.
     */
    @Override
    public final int hashCode() {
        String consentDesc = this.consentDesc;
        int textVersionUrlHash = 0;
        int withDesc = (consentDesc == null ? 0 : consentDesc.hashCode()) * 31;
        String consentValidityEnd = this.consentValidityEnd;
        int withValidityEnd = (withDesc + (consentValidityEnd == null ? 0 : consentValidityEnd.hashCode())) * 31;
        String consentValidityStart = this.consentValidityStart;
        int withValidityStart = (withValidityEnd + (consentValidityStart == null ? 0 : consentValidityStart.hashCode())) * 31;
        String consentStatus = this.consentStatus;
        int withStatus = (withValidityStart + (consentStatus == null ? 0 : consentStatus.hashCode())) * 31;
        String consentType = this.consentType;
        int withType = (withStatus + (consentType == null ? 0 : consentType.hashCode())) * 31;
        Integer consentId = this.consentId;
        int withConsentId = (withType + (consentId == null ? 0 : consentId.hashCode())) * 31;
        Integer consentVerId = this.consentVerId;
        int withVerId = (withConsentId + (consentVerId == null ? 0 : consentVerId.hashCode())) * 31;
        Integer applicationId = this.applicationId;
        int withApplicationId = (withVerId + (applicationId == null ? 0 : applicationId.hashCode())) * 31;
        Integer clientConsentId = this.clientConsentId;
        int withClientConsentId = (withApplicationId + (clientConsentId == null ? 0 : clientConsentId.hashCode())) * 31;
        int withObligatory = (withClientConsentId + (this.isObligatory ? 1 : 0)) * 31;
        int withDiscount = (withObligatory + (this.isDiscountConsent ? 1 : 0)) * 31;
        Integer consContentId = this.consContentId;
        int withContentId = (withDiscount + (consContentId == null ? 0 : consContentId.hashCode())) * 31;
        int withAttachment = (withContentId + (this.haveAttachment ? 1 : 0)) * 31;
        String textVersionUrl = this.textVersionUrl;
        if (textVersionUrl != null) {
            textVersionUrlHash = textVersionUrl.hashCode();
        }
        return withAttachment + textVersionUrlHash;
    }

    /**
     * Lists all fourteen fields as name=value in declaration order, starting from the builder that
     * a_2.b returns for the label; ToStringFormatter.format receives textVersionUrl and ')'.
     */
    @Override
    public final String toString() {
        StringBuilder b = a_2.b("Consent(consentDesc=");
        b.append(this.consentDesc);
        b.append(", consentValidityEnd=");
        b.append(this.consentValidityEnd);
        b.append(", consentValidityStart=");
        b.append(this.consentValidityStart);
        b.append(", consentStatus=");
        b.append(this.consentStatus);
        b.append(", consentType=");
        b.append(this.consentType);
        b.append(", consentId=");
        b.append(this.consentId);
        b.append(", consentVerId=");
        b.append(this.consentVerId);
        b.append(", applicationId=");
        b.append(this.applicationId);
        b.append(", clientConsentId=");
        b.append(this.clientConsentId);
        b.append(", isObligatory=");
        b.append(this.isObligatory);
        b.append(", isDiscountConsent=");
        b.append(this.isDiscountConsent);
        b.append(", consContentId=");
        b.append(this.consContentId);
        b.append(", haveAttachment=");
        b.append(this.haveAttachment);
        b.append(", textVersionUrl=");
        return ToStringFormatter.format(b, this.textVersionUrl, ')');
    }

    /**
     * Strings go through Parcel.writeString, which accepts null. Each nullable Integer is written
     * as a single 0 when null, or as 1 followed by the value through ClaimUtils.writeOptionalInt.
     * Booleans are written as 1 or 0. This write order is exactly the order in which
     * ConsentCreator reads.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        l_2.f(parcel, "out");
        parcel.writeString(this.consentDesc);
        parcel.writeString(this.consentValidityEnd);
        parcel.writeString(this.consentValidityStart);
        parcel.writeString(this.consentStatus);
        parcel.writeString(this.consentType);
        // Example: a consentId of 7 writes the ints 1 then 7, while null writes only 0, which the
        // reader treats as absent without reading a value.
        Integer consentId = this.consentId;
        if (consentId == null) {
            parcel.writeInt(0);
        } else {
            ClaimUtils.writeOptionalInt(parcel, 1, consentId);
        }
        Integer consentVerId = this.consentVerId;
        if (consentVerId == null) {
            parcel.writeInt(0);
        } else {
            ClaimUtils.writeOptionalInt(parcel, 1, consentVerId);
        }
        Integer applicationId = this.applicationId;
        if (applicationId == null) {
            parcel.writeInt(0);
        } else {
            ClaimUtils.writeOptionalInt(parcel, 1, applicationId);
        }
        Integer clientConsentId = this.clientConsentId;
        if (clientConsentId == null) {
            parcel.writeInt(0);
        } else {
            ClaimUtils.writeOptionalInt(parcel, 1, clientConsentId);
        }
        parcel.writeInt(this.isObligatory ? 1 : 0);
        parcel.writeInt(this.isDiscountConsent ? 1 : 0);
        Integer consContentId = this.consContentId;
        if (consContentId == null) {
            parcel.writeInt(0);
        } else {
            ClaimUtils.writeOptionalInt(parcel, 1, consContentId);
        }
        parcel.writeInt(this.haveAttachment ? 1 : 0);
        parcel.writeString(this.textVersionUrl);
    }

    /**
     * Rebuilds a Consent through the full constructor, reading values in the same order that
     * writeToParcel wrote them.
     */
    public static final class ConsentCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            l_2.f(parcel, "parcel");
            // Java evaluates arguments left to right, so each ternary reads its marker and then
            // reads the following value only when the marker is non-zero, which keeps the parcel
            // position in step. consContentId's inverted ternary has the same meaning. Reordering
            // fields here or in writeToParcel misaligns every later read.
            return new Consent(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0, parcel.readString());
        }

        /**
         * Parcel calls this to allocate a typed array of the given size; its entries start as
         * null.
         */
        @Override
        public final Object[] newArray(int size) {
            return new Consent[size];
        }
    }
}
