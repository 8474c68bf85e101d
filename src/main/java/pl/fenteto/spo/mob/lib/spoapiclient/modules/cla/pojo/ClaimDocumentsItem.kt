/*
 * Holds one claim document record for Gson to read from or write to JSON, with each property bound
 * to its JSON key through the aliased SerializedName annotation placed on the backing field; every
 * property is mutable and nullable except the document type and name, which start from fixed
 * strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Since every parameter has a default, Kotlin emits a no-argument constructor that Gson can call,
 * so the two string defaults stay in place whenever the JSON omits those keys.
 */
data class ClaimDocumentsItem(
    @field:FieldKey("documentDescription") var documentDescription: String? = null,
    @field:FieldKey("ordinalNumber") var ordinalNumber: Int? = null,
    @field:FieldKey("spoClaimId") var spoClaimId: Int? = null,
    @field:FieldKey("spoFollowUpId") var spoFollowUpId: Int? = null,
    @field:FieldKey("documentType") var documentType: String = "ZALACZNI",
    @field:FieldKey("dmsStatus") var dmsStatus: String? = null,
    @field:FieldKey("claimId") var claimId: Int? = null,
    @field:FieldKey("documentName") var documentName: String = "ZALACZNIK",
    @field:FieldKey("content") var content: String? = null,
    @field:FieldKey("documentTypeDesc") var documentTypeDesc: String? = null,
    @field:FieldKey("statusMsg") var statusMsg: String? = null,
    @field:FieldKey("uploadSystemId") var uploadSystemId: String? = null,
    @field:FieldKey("operationId") var operationId: Int? = null,
    @field:FieldKey("documentId") var documentId: Int? = null,
    @field:FieldKey("id") var id: Int? = null,
    @field:FieldKey("saveTime") var saveTime: String? = null
)
