package pl.fenteto.module.network.models.photon

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a result lacking any of these keys can still be represented.
 */
data class PropertiesRev(
    val city: String?,
    val country: String?,
    @SerializedName("countrycode") val countryCode: String?,
    val district: String?,
    val locality: String?,
    val name: String?,
    @SerializedName("osm_id") val osmId: Long?,
    @SerializedName("osm_key") val osmKey: String?,
    @SerializedName("osm_type") val osmType: String?,
    @SerializedName("osm_value") val osmValue: String?,
    val postcode: String?,
    val state: String?,
    val street: String?,
    val type: String?,
)
