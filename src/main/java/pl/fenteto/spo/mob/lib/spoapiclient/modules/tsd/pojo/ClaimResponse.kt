package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every field is nullable, including page and links. Callers must handle a response where any
 * block is absent, not just an empty list.
 */
data class ClaimResponse(
    @b_2("_embedded") val embedded: Embedded?,
    @b_2("_links") val links: Links?,
    @b_2("page") val page: Page?
) {
    /**
     * Both the list and its elements are nullable, so callers must filter out null claims as well
     * as a null list.
     */
    data class Embedded(
        @b_2("sPOClaimLightList") val sPOClaimLightList: List<POClaimLight?>?
    )

    data class POClaimLight(
        @b_2("cancellationNewClaim") val cancellationNewClaim: String?,
        @b_2("cardNumber") val cardNumber: String?,
        @b_2("claimDate") val claimDate: String?,
        @b_2("claimId") val claimId: Int?,
        @b_2("claimStatus") val claimStatus: String?,
        @b_2("claimStatusDescription") val claimStatusDescription: String?,
        @b_2("claimType") val claimType: String?,
        @b_2("claimantDescri") val claimantDescri: String?,
        @b_2("consider1Line") val consider1Line: String?,
        @b_2("exportToAr") val exportToAr: String?,
        @b_2("ordinalNumber") val ordinalNumber: Int?,
        @b_2("planedDateOfConsideration") val planedDateOfConsideration: String?
    )
}
