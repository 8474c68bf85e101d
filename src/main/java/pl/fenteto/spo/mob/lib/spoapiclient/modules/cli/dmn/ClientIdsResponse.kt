/*
 * Holds one client's identifiers, status, type and GDPR flag together with a list of personal-data
 * records, each of which nests its own addresses. Every property is nullable, so callers must
 * handle any field being absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

data class ClientIdsResponse(
    val _links: Links?,
    val clientAccountId: Int?,
    val clientData: List<ClientData>?,
    val clientId: Int?,
    val clientStatus: String?,
    val clientType: String?,
    val clientUID: String?,
    val idNumber: String?,
    val isGDPR: Boolean?
) {
    /**
     * Each record has its own dataValidFrom and dataValidTo strings, so one client can hold
     * several records. Contact data and relations are typed as Any? and must be cast by the
     * caller.
     */
    data class ClientData(
        val birthDate: String?,
        val birthPlace: String?,
        val citizenship: String?,
        val clientAddresses: List<ClientAddresse?>?,
        val clientContactData: List<Any?>?,
        val clientDataId: Int?,
        val clientRelations: List<Any?>?,
        val dataValidFrom: String?,
        val dataValidTo: String?,
        val description: String?,
        val firstName: String?,
        val mimeType: String?,
        val photo: String?,
        val prefix: String?,
        val suffix: String?,
        val surName: String?
    ) {
        /**
         * Both the address list and its elements may be null. Latitude and longitude are separate
         * nullable values, so an address can have text fields but no coordinates.
         */
        data class ClientAddresse(
            val addressDataId: Int?,
            val addressFull: String?,
            val addressType: String?,
            val apartmentNumber: String?,
            val country: String?,
            val latitude: Double?,
            val longitude: Double?,
            val post: String?,
            val postCode: String?,
            val region: String?,
            val street: String?,
            val streetNumber: String?,
            val town: String?
        )
    }
}
