/*
 * Immutable response data; every field except activeControl, which defaults to false, must be
 * passed when constructing it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.aoz

/**
 * Unlike the nullable fields, subordinates cannot be null and holds elements of any type.
 */
@Suppress("unused")
data class QRDataResponse(
    val activeControl: Boolean = false,
    val codeNo: String?,
    val companyId: Int?,
    val dtimeServer: String?,
    val mainVehicleCode: String?,
    val realVehicleCode: String?,
    val startOfControl: String?,
    val subordinates: List<Any>,
    val organizatorcode: String?,
    val vehiKind: String?,
)
