/*
 * Holds the address and OpenStreetMap properties of one place, read from JSON with Gson; FieldKey
 * maps snake_case or lowercase keys, and every field is nullable.
 */
package pl.fenteto.module.network.models.photon

import com.google.gson.annotations.SerializedName as FieldKey

data class PropertiesRev(
    val city: String?,
    val country: String?,
    @FieldKey("countrycode") val countryCode: String?,
    val district: String?,
    val locality: String?,
    val name: String?,
    @FieldKey("osm_id") val osmId: Long?,
    @FieldKey("osm_key") val osmKey: String?,
    @FieldKey("osm_type") val osmType: String?,
    @FieldKey("osm_value") val osmValue: String?,
    val postcode: String?,
    val state: String?,
    val street: String?,
    val type: String?,
)
