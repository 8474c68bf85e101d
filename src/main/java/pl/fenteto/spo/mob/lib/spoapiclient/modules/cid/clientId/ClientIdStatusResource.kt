package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The status of one client id, looked up by its card UID. Every property is nullable, so callers
 * must handle null for any of them before use.
 */
data class ClientIdStatusResource(

	@FieldKey("cardUID")
	val cardUid: String?,

	@FieldKey("cidStatus")
	val cidStatus: String?,

	@FieldKey("clientIdId")
	val clientIdId: Int?,

	@FieldKey("clientIdIdentifier")
	val clientIdIdentifier: String?,

	@FieldKey("clientIdType")
	val clientIdType: String?
)
