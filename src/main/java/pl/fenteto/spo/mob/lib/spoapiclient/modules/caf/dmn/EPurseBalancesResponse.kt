/*
 * Gson model of a paged response listing e-purse balances: the balances sit under "_embedded",
 * with links and page data beside them. Every property is nullable with a null default, so a key
 * missing from the JSON reads as null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class EPurseBalancesResponse(
    @SerializedName("_embedded") val embedded: Embedded? = null,
    @SerializedName("_links") val links: Links? = null,
    @SerializedName("page") val page: Page? = null
) {

    data class Embedded(
        @SerializedName("sPOEPurseBalanceList") val sPOEPurseBalanceList: List<SPOEPurseBalanceList>? = null
    ) {

        /**
         * One balance entry. The JSON key "ePurseBalanceId" maps to the property ePurseBalanceID,
         * so the property can be renamed only if the annotation string still matches the server
         * key.
         */
        data class SPOEPurseBalanceList(
            @SerializedName("availableEPurseBalance") val availableEPurseBalance: Long? = null,
            @SerializedName("typOfPaM") val typOfPaM: String? = null,
            @SerializedName("_links") val links: Links? = null,
            @SerializedName("ePurseBalanceId") val ePurseBalanceID: Long? = null,
            @SerializedName("ePurseBalance") val ePurseBalance: Long? = null
        )
    }
}
