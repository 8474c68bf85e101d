/*
 * A claim summary used as a list entry, with the same twelve JSON keys as ClaimLight. claimId and
 * ordinalNumber are primitive ints, so a key absent from the JSON leaves them at 0 rather than
 * null. It has only getters and setters and no equals or hashCode override, so two instances are
 * equal only when they are the same object. toString quotes every value in a fixed order that
 * differs from the field order.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo;

import com.google.gson.annotations.SerializedName;

public class ClaimLightListItem {

    @SerializedName("cancellationNewClaim")
    private String cancellationNewClaim;

    @SerializedName("cardUID")
    private String cardUID;

    @SerializedName("claimDate")
    private String claimDate;

    /**
     * A primitive int, so getClaimId never returns null; an absent claimId cannot be told apart
     * from a real 0.
     */
    @SerializedName("claimId")
    private int claimId;

    @SerializedName("claimStatus")
    private String claimStatus;

    @SerializedName("claimStatusDescription")
    private String claimStatusDescription;

    @SerializedName("claimType")
    private String claimType;

    @SerializedName("claimantDescri")
    private String claimantDescri;

    @SerializedName("consider1Line")
    private String consider1Line;

    @SerializedName("exportToAr")
    private String exportToAr;

    /**
     * Same as claimId: this defaults to 0 when the key is missing.
     */
    @SerializedName("ordinalNumber")
    private int ordinalNumber;

    @SerializedName("planedDateOfConsideration")
    private String planedDateOfConsideration;

    public String getCancellationNewClaim() {
        return this.cancellationNewClaim;
    }

    public String getCardUID() {
        return this.cardUID;
    }

    public String getClaimDate() {
        return this.claimDate;
    }

    public int getClaimId() {
        return this.claimId;
    }

    public String getClaimStatus() {
        return this.claimStatus;
    }

    public String getClaimStatusDescription() {
        return this.claimStatusDescription;
    }

    public String getClaimType() {
        return this.claimType;
    }

    public String getClaimantDescri() {
        return this.claimantDescri;
    }

    public String getConsider1Line() {
        return this.consider1Line;
    }

    public String getExportToAr() {
        return this.exportToAr;
    }

    public int getOrdinalNumber() {
        return this.ordinalNumber;
    }

    public String getPlanedDateOfConsideration() {
        return this.planedDateOfConsideration;
    }

    public void setCancellationNewClaim(String cancellationNewClaim) {
        this.cancellationNewClaim = cancellationNewClaim;
    }

    public void setCardUID(String cardUID) {
        this.cardUID = cardUID;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    /**
     * Takes a primitive int, so a caller holding a null Integer gets a NullPointerException during
     * unboxing before the call.
     */
    public void setClaimId(int claimId) {
        this.claimId = claimId;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setClaimStatusDescription(String claimStatusDescription) {
        this.claimStatusDescription = claimStatusDescription;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setClaimantDescri(String claimantDescri) {
        this.claimantDescri = claimantDescri;
    }

    public void setConsider1Line(String consider1Line) {
        this.consider1Line = consider1Line;
    }

    public void setExportToAr(String exportToAr) {
        this.exportToAr = exportToAr;
    }

    public void setOrdinalNumber(int ordinalNumber) {
        this.ordinalNumber = ordinalNumber;
    }

    public void setPlanedDateOfConsideration(String planedDateOfConsideration) {
        this.planedDateOfConsideration = planedDateOfConsideration;
    }

    @Override
    public String toString() {
        // Starts with claimStatusDescription rather than the first declared field. Null strings
        // print as the text null inside quotes, for example claimStatus = 'null', and the ints
        // print as digits, for example ordinalNumber = '0'. Fields are separated by commas with no
        // spaces.
        return new StringBuilder().append("ClaimLightListItem{claimStatusDescription = '").append(this.claimStatusDescription).append('\'').append(",ordinalNumber = '").append(this.ordinalNumber).append('\'').append(",cardUID = '").append(this.cardUID).append('\'').append(",claimId = '").append(this.claimId).append('\'').append(",planedDateOfConsideration = '").append(this.planedDateOfConsideration).append('\'').append(",claimantDescri = '").append(this.claimantDescri).append('\'').append(",claimType = '").append(this.claimType).append('\'').append(",claimDate = '").append(this.claimDate).append('\'').append(",cancellationNewClaim = '").append(this.cancellationNewClaim).append('\'').append(",exportToAr = '").append(this.exportToAr).append('\'').append(",consider1Line = '").append(this.consider1Line).append('\'').append(",claimStatus = '").append(this.claimStatus).append('\'').append("}").toString();
    }
}
