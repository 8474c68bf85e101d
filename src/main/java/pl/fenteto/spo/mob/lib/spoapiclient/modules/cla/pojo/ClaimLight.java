/*
 * A mutable claim summary that Gson maps by the annotated JSON keys. Each field can be set two
 * ways: with a chainable method named after the field, which assigns and returns this, or with a
 * void setter. Every field starts null, so a key absent from the JSON leaves its field null.
 * equals and hashCode read the same twelve fields, and toString prints each one on its own
 * indented line through toIndentedString.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ClaimLight {

    @SerializedName("cancellationNewClaim")
    private String cancellationNewClaim = null;

    @SerializedName("cardUID")
    private String cardUID = null;

    @SerializedName("claimDate")
    private String claimDate = null;

    /**
     * Boxed Integer, so an absent claimId stays null instead of reading as 0.
     */
    @SerializedName("claimId")
    private Integer claimId = null;

    @SerializedName("claimStatus")
    private String claimStatus = null;

    @SerializedName("claimStatusDescription")
    private String claimStatusDescription = null;

    @SerializedName("claimType")
    private String claimType = null;

    @SerializedName("claimantDescri")
    private String claimantDescri = null;

    @SerializedName("consider1Line")
    private String consider1Line = null;

    @SerializedName("exportToAr")
    private String exportToAr = null;

    /**
     * Also boxed, so null means the value is absent and differs from an ordinal of 0.
     */
    @SerializedName("ordinalNumber")
    private Integer ordinalNumber = null;

    /**
     * The annotation string must match the JSON key exactly as spelled. The Java field can be
     * renamed, but changing this value changes the wire format.
     */
    @SerializedName("planedDateOfConsideration")
    private String planedDateOfConsideration = null;

    /**
     * A null value becomes the text "null". Otherwise four spaces are added after each newline in
     * the value's toString, so "a\nb" prints as "a\n    b" and continuation lines stay indented
     * under the field label.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chainable form; for example, new ClaimLight().claimId(5).claimStatus("X") sets both fields
     * on one instance. It writes the same field as setCancellationNewClaim.
     */
    public ClaimLight cancellationNewClaim(String cancellationNewClaim) {
        this.cancellationNewClaim = cancellationNewClaim;
        return this;
    }

    public ClaimLight cardUID(String cardUID) {
        this.cardUID = cardUID;
        return this;
    }

    public ClaimLight claimDate(String claimDate) {
        this.claimDate = claimDate;
        return this;
    }

    public ClaimLight claimId(Integer claimId) {
        this.claimId = claimId;
        return this;
    }

    public ClaimLight claimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
        return this;
    }

    public ClaimLight claimStatusDescription(String claimStatusDescription) {
        this.claimStatusDescription = claimStatusDescription;
        return this;
    }

    public ClaimLight claimType(String claimType) {
        this.claimType = claimType;
        return this;
    }

    public ClaimLight claimantDescri(String claimantDescri) {
        this.claimantDescri = claimantDescri;
        return this;
    }

    public ClaimLight consider1Line(String consider1Line) {
        this.consider1Line = consider1Line;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference, so no field comparison is needed.
        if (this == obj) {
            return true;
        }
        // Using getClass instead of instanceof means an instance of a subclass never equals a
        // ClaimLight. Because the class is not final, this keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClaimLight claimLight = (ClaimLight) obj;
        // Objects.equals treats two nulls as equal and never throws on null. A new field must be
        // added here, in hashCode and in toString together, or equal objects could hash
        // differently.
        return Objects.equals(this.cancellationNewClaim, claimLight.cancellationNewClaim) && Objects.equals(this.cardUID, claimLight.cardUID) && Objects.equals(this.claimDate, claimLight.claimDate) && Objects.equals(this.claimId, claimLight.claimId) && Objects.equals(this.claimStatus, claimLight.claimStatus) && Objects.equals(this.claimStatusDescription, claimLight.claimStatusDescription) && Objects.equals(this.claimType, claimLight.claimType) && Objects.equals(this.claimantDescri, claimLight.claimantDescri) && Objects.equals(this.consider1Line, claimLight.consider1Line) && Objects.equals(this.exportToAr, claimLight.exportToAr) && Objects.equals(this.ordinalNumber, claimLight.ordinalNumber) && Objects.equals(this.planedDateOfConsideration, claimLight.planedDateOfConsideration);
    }

    public ClaimLight exportToAr(String exportToAr) {
        this.exportToAr = exportToAr;
        return this;
    }

    public String getCancellationNewClaim() {
        return this.cancellationNewClaim;
    }

    public String getCardUID() {
        return this.cardUID;
    }

    public String getClaimDate() {
        return this.claimDate;
    }

    public Integer getClaimId() {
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

    public Integer getOrdinalNumber() {
        return this.ordinalNumber;
    }

    public String getPlanedDateOfConsideration() {
        return this.planedDateOfConsideration;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal instances get equal hashes; a null
        // field contributes 0. The object is mutable, so changing a field after putting it in a
        // hash-based collection changes its hash.
        return Objects.hash(new Object[]{this.cancellationNewClaim, this.cardUID, this.claimDate, this.claimId, this.claimStatus, this.claimStatusDescription, this.claimType, this.claimantDescri, this.consider1Line, this.exportToAr, this.ordinalNumber, this.planedDateOfConsideration});
    }

    public ClaimLight ordinalNumber(Integer ordinalNumber) {
        this.ordinalNumber = ordinalNumber;
        return this;
    }

    public ClaimLight planedDateOfConsideration(String planedDateOfConsideration) {
        this.planedDateOfConsideration = planedDateOfConsideration;
        return this;
    }

    /**
     * The plain setters assign without returning anything, and they write the same fields as the
     * chainable methods.
     */
    public void setCancellationNewClaim(String cancellationNewClaim) {
        this.cancellationNewClaim = cancellationNewClaim;
    }

    public void setCardUID(String cardUID) {
        this.cardUID = cardUID;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    public void setClaimId(Integer claimId) {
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

    public void setOrdinalNumber(Integer ordinalNumber) {
        this.ordinalNumber = ordinalNumber;
    }

    public void setPlanedDateOfConsideration(String planedDateOfConsideration) {
        this.planedDateOfConsideration = planedDateOfConsideration;
    }

    @Override
    public String toString() {
        // The output looks like "class ClaimLight {\n    cancellationNewClaim: null\n ... }", with
        // one line per field in declaration order.
        StringBuilder sb = new StringBuilder();
        sb.append("class ClaimLight {\n");
        sb.append(new StringBuilder().append("    cancellationNewClaim: ").append(toIndentedString(this.cancellationNewClaim)).append("\n").toString());
        sb.append(new StringBuilder().append("    cardUID: ").append(toIndentedString(this.cardUID)).append("\n").toString());
        sb.append(new StringBuilder().append("    claimDate: ").append(toIndentedString(this.claimDate)).append("\n").toString());
        // The Integer is passed as an Object, so it prints through its own toString, for example
        // "claimId: 5", or as "null" when absent.
        sb.append(new StringBuilder().append("    claimId: ").append(toIndentedString(this.claimId)).append("\n").toString());
        sb.append(new StringBuilder().append("    claimStatus: ").append(toIndentedString(this.claimStatus)).append("\n").toString());
        sb.append(new StringBuilder().append("    claimStatusDescription: ").append(toIndentedString(this.claimStatusDescription)).append("\n").toString());
        sb.append(new StringBuilder().append("    claimType: ").append(toIndentedString(this.claimType)).append("\n").toString());
        sb.append(new StringBuilder().append("    claimantDescri: ").append(toIndentedString(this.claimantDescri)).append("\n").toString());
        sb.append(new StringBuilder().append("    consider1Line: ").append(toIndentedString(this.consider1Line)).append("\n").toString());
        sb.append(new StringBuilder().append("    exportToAr: ").append(toIndentedString(this.exportToAr)).append("\n").toString());
        sb.append(new StringBuilder().append("    ordinalNumber: ").append(toIndentedString(this.ordinalNumber)).append("\n").toString());
        sb.append(new StringBuilder().append("    planedDateOfConsideration: ").append(toIndentedString(this.planedDateOfConsideration)).append("\n").toString());
        // The closing brace has no trailing newline, so the output ends without a line break.
        sb.append("}");
        return sb.toString();
    }
}
