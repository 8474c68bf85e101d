/*
 * Holds one area record from the API, with Gson mapping each JSON key, including "_links", onto
 * the field named in its annotation.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can use it,
 * leaving these defaults for keys missing from the JSON.
 */
data class GetAreaResponse(
    @field:FieldKey("areaId") val areaId: Int = 0,
    @field:FieldKey("areaCode") val areaCode: String = "",
    @field:FieldKey("areaDescription") val areaDescription: String = "",
    @field:FieldKey("organizationId") val organizationId: Int = 0,
    @field:FieldKey("lastModification") val lastModification: String = "",
    @field:FieldKey("orgCode") val orgCode: String = "",
    @field:FieldKey("orgDescription") val orgDescription: String = "",
    @field:FieldKey("_links") val links: Links = Links()
)
