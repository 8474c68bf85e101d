package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import com.google.gson.annotations.SerializedName

/**
 * Unlike the response, numberOfRenewal and isActive cannot be null here.
 */
data class UpdateStandingRenewalRequest(
        @field:SerializedName("numberOfRenewal")
        val numberOfRenewal: Int,
        @field:SerializedName("orderName")
        val orderName: String?,
        @field:SerializedName("isActive")
        val isActive: Boolean
)
