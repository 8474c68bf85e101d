package pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every field is nullable and defaults to null, so a missing object or key leaves null rather than
 * failing, and callers must null-check each level.
 */
data class EPurseBalancesResponse(
    @b_2("_embedded") val embedded: Embedded? = null,
    @b_2("_links") val links: Links? = null,
    @b_2("page") val page: Page? = null
) {

    data class Embedded(
        @b_2("sPOEPurseBalanceList") val sPOEPurseBalanceList: List<SPOEPurseBalanceList>? = null
    ) {

        data class SPOEPurseBalanceList(
            @b_2("availableEPurseBalance") val availableEPurseBalance: Long? = null,
            @b_2("typOfPaM") val typOfPaM: String? = null,
            @b_2("_links") val links: Links? = null,
            @b_2("ePurseBalanceId") val ePurseBalanceID: Long? = null,
            @b_2("ePurseBalance") val ePurseBalance: Long? = null
        )
    }
}
