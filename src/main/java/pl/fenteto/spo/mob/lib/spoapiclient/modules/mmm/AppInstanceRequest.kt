/*
 * Mutable request payload describing one app installation: device, version and operator
 * identifiers, the user, consent records and two lists of attribute items, each modeled by a
 * nested data class. Every property is nullable with a default, so an instance can be built empty
 * and filled in field by field.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class AppInstanceRequest(
    var installationDttm: String? = null,
    var maUserConsents: List<MaUserConsentsItem>? = null,
    var detailVersionNumber: String? = null,
    var maIMEIdentifier: String? = null,
    var IMEBrand: String? = null,
    var IMEDeviceSeries: String? = null,
    var maIConfLobAttris: List<MaIConfLobAttrisItem>? = emptyList(),
    var mobileApplicationUser: MobileApplicationUser? = null,
    var mOperatorId: Int? = null,
    var maIConfAdditionalAttris: List<MaIConfAdditionalAttrisItem>? = emptyList(),
    var maVersionId: Int? = null,
    var deviceModel: String? = null,
    var operationResourceGID: OperationResourceGid? = null, //Parametr opcjonalny
) {
    data class MaIConfLobAttrisItem(
        val lobCode: String? = null,
        val blobValue: String? = null
    )

    data class MobileApplicationUser(
        val surname: String? = null,
        val name: String? = null,
        val maUserAlias: String? = null,
        val maUserEmail: String? = null
    )

    data class MaUserConsentsItem(
        val consentCode: String? = null,
        val consentAccept: Boolean? = null,
        val dateOfConsent: String? = null
    )

    data class MaIConfAdditionalAttrisItem(
        val code: String? = null,
        val value: String? = null
    )
}
