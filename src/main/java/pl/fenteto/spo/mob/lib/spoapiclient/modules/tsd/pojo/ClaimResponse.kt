/*
 * Gson-mapped data classes for the body returned by the claims lookup: embedded claim records plus
 * paging links and page metadata. Every property is nullable, so any missing JSON key becomes
 * null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * The underscore-prefixed keys "_embedded" and "_links" map to plain property names, and callers
 * must null-check all three before use.
 */
data class ClaimResponse(
    @SerializedName("_embedded") val embedded: Embedded?,
    @SerializedName("_links") val links: Links?,
    @SerializedName("page") val page: Page?
) {
    /**
     * The list and each of its elements may be null, so read it with safe calls or filterNotNull.
     */
    data class Embedded(
        @SerializedName("sPOClaimLightList") val sPOClaimLightList: List<POClaimLight?>?
    )

    /**
     * One claim row, where dates and statuses stay raw strings that are not parsed or validated
     * here.
     */
    data class POClaimLight(
        @SerializedName("cancellationNewClaim") val cancellationNewClaim: String?,
        @SerializedName("cardNumber") val cardNumber: String?,
        @SerializedName("claimDate") val claimDate: String?,
        @SerializedName("claimId") val claimId: Int?,
        @SerializedName("claimStatus") val claimStatus: String?,
        @SerializedName("claimStatusDescription") val claimStatusDescription: String?,
        @SerializedName("claimType") val claimType: String?,
        @SerializedName("claimantDescri") val claimantDescri: String?,
        @SerializedName("consider1Line") val consider1Line: String?,
        @SerializedName("exportToAr") val exportToAr: String?,
        @SerializedName("ordinalNumber") val ordinalNumber: Int?,
        @SerializedName("planedDateOfConsideration") val planedDateOfConsideration: String?
    )
}
