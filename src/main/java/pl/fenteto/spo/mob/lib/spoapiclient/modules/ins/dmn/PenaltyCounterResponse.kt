/*
 * Mirrors a Gson-mapped payload: counter value, data date and inspector id, plus a nested self
 * link.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class PenaltyCounterResponse(
        @FieldKey("actualCounterValue")
        var actualCounterValue: Int?,
        @FieldKey("dataDate")
        var dataDate: String?,
        @FieldKey("inspectorId")
        var inspectorId: Int?,
        @FieldKey("_links")
        var links: Links?
) {
    data class Links(
        @FieldKey("self")
        var self: Self?
    ) {
        data class Self(
            @FieldKey("href")
            var href: String?
        )
    }
}
