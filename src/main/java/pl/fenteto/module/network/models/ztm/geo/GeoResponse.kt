/*
 * Gson reads a geo reply's result_code and results list into this.
 */
package pl.fenteto.module.network.models.ztm.geo

import com.google.gson.annotations.SerializedName as FieldKey

data class GeoResponse(
    @FieldKey("result_code")
    val resultCode: Int,
    val results: List<Result>
)
