/*
 * Gson request body for updating a standing renewal; only orderName may be null, and the renewal
 * count and active flag are required.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class UpdateStandingRenewalRequest(
        @field:FieldKey("numberOfRenewal")
        val numberOfRenewal: Int,
        @field:FieldKey("orderName")
        val orderName: String?,
        @field:FieldKey("isActive")
        val isActive: Boolean
)
