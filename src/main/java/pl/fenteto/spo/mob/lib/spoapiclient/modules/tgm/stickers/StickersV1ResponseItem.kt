/*
 * Carries one sticker item, whose fields match the query filters of SpoApiTgm plus an id, creator
 * and updater fields, and a list of Change entries. Every property is nullable, so callers must
 * handle any of them being null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tgm.stickers

data class StickersV1ResponseItem(
    val accuracy: Int?,
    val carrierId: String?,
    val changes: List<Change>?,
    val checksum: String?,
    val columnNumber: String?,
    val companyCode: String?,
    val createdAt: String?,
    val createdBy: String?,
    val dateDestroyed: String?,
    val id: Int?,
    val latitude: String?,
    val longitude: String?,
    val organizerCode: String?,
    val place: String?,
    val platformCode: String?,
    val platformDescription: String?,
    val platformSocketCode: String?,
    val platformStationCode: String?,
    val serial: String?,
    val sideNumber: String?,
    val status: String?,
    val type: String?,
    val updatedAt: String?,
    val updatedBy: String?,
    val validatorNumber: String?
)
