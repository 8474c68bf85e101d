package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an item can be built with no arguments. documentType and
 * documentName are the only non-null fields and keep their preset strings unless set; all others
 * start null.
 */
data class ClaimDocumentsItem(
    @field:SerializedName("documentDescription") var documentDescription: String? = null,
    @field:SerializedName("ordinalNumber") var ordinalNumber: Int? = null,
    @field:SerializedName("spoClaimId") var spoClaimId: Int? = null,
    @field:SerializedName("spoFollowUpId") var spoFollowUpId: Int? = null,
    @field:SerializedName("documentType") var documentType: String = "ZALACZNI",
    @field:SerializedName("dmsStatus") var dmsStatus: String? = null,
    @field:SerializedName("claimId") var claimId: Int? = null,
    @field:SerializedName("documentName") var documentName: String = "ZALACZNIK",
    @field:SerializedName("content") var content: String? = null,
    @field:SerializedName("documentTypeDesc") var documentTypeDesc: String? = null,
    @field:SerializedName("statusMsg") var statusMsg: String? = null,
    @field:SerializedName("uploadSystemId") var uploadSystemId: String? = null,
    @field:SerializedName("operationId") var operationId: Int? = null,
    @field:SerializedName("documentId") var documentId: Int? = null,
    @field:SerializedName("id") var id: Int? = null,
    @field:SerializedName("saveTime") var saveTime: String? = null
)
