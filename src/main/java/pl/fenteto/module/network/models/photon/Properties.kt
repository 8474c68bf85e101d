/*
 * Gson decodes each forward-search result's address and map-object details into Properties, read
 * through Feature.properties.
 */
package pl.fenteto.module.network.models.photon

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The FieldKey alias of Gson's SerializedName maps lowercase or snake_case JSON keys such as
 * osm_id to these camel-case names; extent alone is non-null.
 */
data class Properties(
    val city: String?,
    val country: String?,
    @FieldKey("countrycode")
    val countryCode: String?,
    val district: String?,
    val extent: List<Double>,
    val locality: String?,
    val name: String?,
    @FieldKey("osm_id")
    val osmId: Long?,
    @FieldKey("osm_key")
    val osmKey: String?,
    @FieldKey("osm_type")
    val osmType: String?,
    @FieldKey("osm_value")
    val osmValue: String?,
    val postcode: String?,
    val state: String?,
    val street: String?,
    @FieldKey("housenumber")
    val houseNumber: String?,
    val county: String?,
    val type: String?
)
