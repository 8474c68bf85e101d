package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

data class GetAreaResponse(
    @field:SerializedName("areaId") val areaId: Int = 0,
    @field:SerializedName("areaCode") val areaCode: String = "",
    @field:SerializedName("areaDescription") val areaDescription: String = "",
    @field:SerializedName("organizationId") val organizationId: Int = 0,
    @field:SerializedName("lastModification") val lastModification: String = "",
    @field:SerializedName("orgCode") val orgCode: String = "",
    @field:SerializedName("orgDescription") val orgDescription: String = "",
    @field:SerializedName("_links") val links: Links = Links()
)
