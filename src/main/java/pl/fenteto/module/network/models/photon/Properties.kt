package pl.fenteto.module.network.models.photon

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the lowercase or underscored JSON names onto these camelCase properties.
 */
data class Properties(
    val city: String?,
    val country: String?,
    @SerializedName("countrycode")
    val countryCode: String?,
    val district: String?,
    val extent: List<Double>,
    val locality: String?,
    val name: String?,
    @SerializedName("osm_id")
    val osmId: Long?,
    @SerializedName("osm_key")
    val osmKey: String?,
    @SerializedName("osm_type")
    val osmType: String?,
    @SerializedName("osm_value")
    val osmValue: String?,
    val postcode: String?,
    val state: String?,
    val street: String?,
    @SerializedName("housenumber")
    val houseNumber: String?,
    val county: String?,
    val type: String?
)
