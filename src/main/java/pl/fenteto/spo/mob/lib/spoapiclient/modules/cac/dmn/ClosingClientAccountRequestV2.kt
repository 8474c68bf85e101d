/*
 * Nested immutable data classes describe a request to close a client account, with application
 * metadata at the top level, account and company identifiers in ClosingClientAccount, and a postal
 * address in ContactData.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * Every property is nullable and defaults to null, so callers pass only the fields they need, by
 * name.
 */
data class ClosingClientAccountRequestV2 (
    val applicationDesc: String? = null,
    val applicationDate: String? = null,
    val applicationCode: String? = null,
    val appValidityEnd: String? = null,
    val appValidityStart: String? = null,
    val applicationStatus: String? = null,
    val applicationType: String? = null,
    val deviceSeries: String? = null,
    val deviceType: String? = null,
    val sourceType: String? = null,
    val operationResourceGID: OperationResourceGID? = null,
    val closingClientAccount: ClosingClientAccount? = null,
    ) {
    /**
     * The identifiers differ in type: clientAccountId and companyId are Int, while
     * passengerAccountId is a String.
     */
    data class ClosingClientAccount(
        val actionType: String? = null,
        val bankAccountNumber: String? = null,
        val clientAccountId: Int? = null,
        val clientAccountPIN: String? = null,
        val companyId: Int? = null,
        val effectiveActionTime: String? = null,
        val passengerAccountId: String? = null,
        val pokBusinessIDForRedemption: String? = null,
        val contactData: ContactData? = null
    )

    /**
     * Each address part is a separate string, and any part not given stays null.
     */
    data class ContactData(
        val apartmentNumber: String? = null,
        val country: String? = null,
        val firstName: String? = null,
        val post: String? = null,
        val postCode: String? = null,
        val region: String? = null,
        val streetNumber: String? = null,
        val surname: String? = null,
        val town: String? = null
    )
}
