/*
 * Holds the data for creating an individual-person client: identity, birth and citizenship
 * details, a GDPR flag, an operation resource GID and lists of contacts, addresses and relations.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * No property has a default, so every value, nullable or not, must be passed; contacts,
 * citizenship, names and clientType cannot be null.
 */
data class CreateClientIndividualPersonRequest(
    val clientRelations: List<ClientRelation>?,
    val description: String?,
    val clientContactData: List<ClientContactData>,
    val clientAddresses: List<ClientAddress>?,
    val clientUID: String?,
    val isGDPR: Boolean,
    val clientType: String,
    val operationResourceGID: OperationResourceGid,
    val idNumber: String?,
    val birthPlace: String?,
    val birthDate: String?,
    val citizenship: String,
    val surName: String,
    val firstName: String,
    val photo: String?,
    val mimeType: String?,
    val suffix: String?,
    val prefix: String?
)
