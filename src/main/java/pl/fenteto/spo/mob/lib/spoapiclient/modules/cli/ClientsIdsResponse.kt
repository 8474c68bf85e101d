/*
 * Holds one client record as immutable value objects. The top-level class carries identity,
 * status, device and link fields. It nests list types for addresses and cards, plus a single
 * refund block. Data only enters through the constructors, since no methods or mutable state are
 * declared beyond what data classes generate.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every property is non-null, and fields typed Any accept any non-null object, so callers must
 * cast them before use. The generated equals compares all twenty-three fields.
 */
data class ClientsIdsResponse(
    val _links: Links,
    val birthDate: String,
    val birthPlace: Any,
    val citizenship: String,
    val clientAddresses: List<ClientAddresse>,
    val clientCards: List<ClientCard>,
    val clientContactData: List<Any>,
    val clientID: Int,
    val clientIdentifiDocuments: List<Any>,
    val clientStatus: String,
    val clientUID: Any,
    val deviceSeries: Int,
    val deviceType: String,
    val idNumber: String,
    val lastModification: String,
    val name: String,
    val photo: String,
    val placeOfRequestId: Int,
    val prefix: Any,
    val refundData: RefundData,
    val suffix: Any,
    val surname: String,
    val taxCode: Any
) {
    /**
     * Element type of clientAddresses. That list may hold any number of entries, including none,
     * and duplicates are kept.
     */
    data class ClientAddresse(
        val addressFull: Any,
        val addressTypeCode: String,
        val apartmentNumber: Any,
        val country: String,
        val post: Any,
        val postCode: String,
        val region: Any,
        val street: String,
        val streetNumber: String,
        val town: String
    )

    /**
     * Element type of clientCards. Expiration and status are plain strings, so they are neither
     * parsed nor validated here.
     */
    data class ClientCard(
        val cardExpiration: String,
        val cardNumber: String,
        val cardStatus: String,
        val cardUID: String,
        val statusReason: Any
    )

    /**
     * Single block under refundData. Its ref-prefixed fields parallel the address and card fields
     * above, but they are separate values, not references to them.
     */
    data class RefundData(
        val accountNumber: String,
        val refAddressFull: Any,
        val refApartmentNumber: Any,
        val refCardExpiration: String,
        val refCardNumber: String,
        val refCardStatus: String,
        val refCardUID: String,
        val refCountry: String,
        val refName: String,
        val refPost: Any,
        val refPostcode: String,
        val refRegion: Any,
        val refStatusReason: Any,
        val refStreet: String,
        val refStreetNumber: String,
        val refSurname: String,
        val refTown: Any,
        val refundType: Any
    )
}
