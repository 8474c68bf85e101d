/*
 * Holds the fields of a discount update request for Gson to serialize. The constructor fills every
 * field, and plain getters and setters read or replace them one at a time.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn;

import com.google.gson.annotations.SerializedName;

public final class DiscountPutV4Request {
    @SerializedName("confirmationDate")
    private String confirmationDate;
    @SerializedName("confOperatorIdentifier")
    private String confOperatorIdentifier;
    /**
     * This is a primitive, so it is always written and falls back to false when set through
     * setConfirmed(false).
     */
    @SerializedName("isConfirmed")
    private boolean isConfirmed;
    /**
     * This is a boxed Integer, so it may be null. By default Gson omits null fields, so a null
     * priority leaves out the "discountPriority" key entirely.
     */
    @SerializedName("discountPriority")
    private Integer discountPriority;
    @SerializedName("disDescription")
    private String disDescription;
    @SerializedName("nameOfIssuAuth")
    private String nameOfIssuAuth;
    @SerializedName("documentTypeCode")
    private String documentTypeCode;
    @SerializedName("numberOfDoc")
    private String numberOfDoc;
    /**
     * Dates are plain strings, and this class checks no format.
     */
    @SerializedName("validTo")
    private String validTo;
    @SerializedName("discountStatus")
    private String discountStatus;

    public DiscountPutV4Request(String confirmationDate, String confOperatorIdentifier, boolean isConfirmed, Integer discountPriority, String disDescription, String nameOfIssuAuth, String documentTypeCode, String numberOfDoc, String validTo, String discountStatus) {
        this.confirmationDate = confirmationDate;
        this.confOperatorIdentifier = confOperatorIdentifier;
        this.isConfirmed = isConfirmed;
        this.discountPriority = discountPriority;
        this.disDescription = disDescription;
        this.nameOfIssuAuth = nameOfIssuAuth;
        this.documentTypeCode = documentTypeCode;
        this.numberOfDoc = numberOfDoc;
        this.validTo = validTo;
        this.discountStatus = discountStatus;
    }

    public final String getConfOperatorIdentifier() {
        return confOperatorIdentifier;
    }

    public final String getConfirmationDate() {
        return confirmationDate;
    }

    public final String getDisDescription() {
        return disDescription;
    }

    public final Integer getDiscountPriority() {
        return discountPriority;
    }

    public final String getDiscountStatus() {
        return discountStatus;
    }

    public final String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public final String getNameOfIssuAuth() {
        return nameOfIssuAuth;
    }

    public final String getNumberOfDoc() {
        return numberOfDoc;
    }

    public final String getValidTo() {
        return validTo;
    }

    /**
     * Gson reads the field directly, not through this getter, so the JSON key stays "isConfirmed".
     */
    public final boolean isConfirmed() {
        return isConfirmed;
    }

    public final void setConfOperatorIdentifier(String str) {
        confOperatorIdentifier = str;
    }

    public final void setConfirmationDate(String str) {
        confirmationDate = str;
    }

    public final void setConfirmed(boolean z) {
        isConfirmed = z;
    }

    public final void setDisDescription(String str) {
        disDescription = str;
    }

    public final void setDiscountPriority(Integer num) {
        discountPriority = num;
    }

    public final void setDiscountStatus(String str) {
        discountStatus = str;
    }

    public final void setDocumentTypeCode(String str) {
        documentTypeCode = str;
    }

    public final void setNameOfIssuAuth(String str) {
        nameOfIssuAuth = str;
    }

    public final void setNumberOfDoc(String str) {
        numberOfDoc = str;
    }

    public final void setValidTo(String str) {
        validTo = str;
    }
}
