package app.data.discount

/*
 * DiscountData is Java, so Kotlin callers can neither name its constructor arguments, leave the
 * trailing ones out nor copy it. These two functions give it that shape: a call to DiscountData
 * with names or fewer arguments lands on the factory, and copy keeps every field not named.
 */

/**
 * A discount with the given fields. [nameOfIssuAuth] is the authority that issued the document,
 * kept as documentIssuer; a new discount is not active.
 */
fun DiscountData(
    discountId: Int?,
    discountName: String?,
    priority: Int?,
    description: String?,
    documentTypeCode: String?,
    documentType: String?,
    tProfileCode: String?,
    tariffProfileId: Int?,
    isConfirmed: Boolean?,
    numberOfDoc: String?,
    validTo: String?,
    confOperatorIdentifier: String?,
    confirmationDate: String?,
    discountStatus: String?,
    isExpired: Boolean?,
    transportType: TransportType,
    nameOfIssuAuth: String? = null,
): DiscountData = DiscountData(
    discountId, discountName, priority, description, documentTypeCode, documentType, tProfileCode,
    tariffProfileId, isConfirmed, numberOfDoc, validTo, confOperatorIdentifier, confirmationDate,
    discountStatus, isExpired, transportType, nameOfIssuAuth, false
)

/** A copy of this discount with the named fields replaced. */
fun DiscountData.copy(
    discountId: Int? = this.discountId,
    discountName: String? = this.discountName,
    priority: Int? = this.priority,
    description: String? = this.description,
    documentTypeCode: String? = this.documentTypeCode,
    documentType: String? = this.documentType,
    tProfileCode: String? = this.tProfileCode,
    tariffProfileId: Int? = this.tariffProfileId,
    isConfirmed: Boolean? = this.isConfirmed,
    numberOfDoc: String? = this.numberOfDoc,
    validTo: String? = this.validTo,
    confOperatorIdentifier: String? = this.confOperatorIdentifier,
    confirmationDate: String? = this.confirmationDate,
    discountStatus: String? = this.discountStatus,
    isExpired: Boolean? = this.isExpired,
    kindOfTransport: TransportType = this.kindOfTransport,
    documentIssuer: String? = this.documentIssuer,
    isActive: Boolean = this.isActive,
): DiscountData = DiscountData(
    discountId, discountName, priority, description, documentTypeCode, documentType, tProfileCode,
    tariffProfileId, isConfirmed, numberOfDoc, validTo, confOperatorIdentifier, confirmationDate,
    discountStatus, isExpired, kindOfTransport, documentIssuer, isActive
)
