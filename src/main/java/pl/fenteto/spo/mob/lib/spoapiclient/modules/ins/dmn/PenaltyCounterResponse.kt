package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable. The SerializedName for links is "_links", which differs from
 * the property name.
 */
data class PenaltyCounterResponse(
        @SerializedName("actualCounterValue")
        var actualCounterValue: Int?,
        @SerializedName("dataDate")
        var dataDate: String?,
        @SerializedName("inspectorId")
        var inspectorId: Int?,
        @SerializedName("_links")
        var links: Links?
) {
    data class Links(
        @SerializedName("self")
        var self: Self?
    ) {
        data class Self(
            @SerializedName("href")
            var href: String?
        )
    }
}
