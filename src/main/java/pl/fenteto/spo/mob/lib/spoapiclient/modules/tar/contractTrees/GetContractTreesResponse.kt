package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contractTrees

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Keys follow the HAL layout: list items under "_embedded", links under "_links", paging in
 * "page". SerializedName gives the wire name where it differs from the property.
 */
data class GetContractTreesResponse(
    @field:SerializedName("_embedded") val embedded: Embedded,
    @field:SerializedName("_links") val links: Links,
    @field:SerializedName("page") val page: Page
) {
    data class Embedded(
        @field:SerializedName("sPONodeEntityList") val sPONodeEntityList: List<SPONodeEntity>
    ) {
        /**
         * Unlike the contracts models, every field here is non-null. searchCode is a Long, so it
         * can hold values past the Int range used by the ids.
         */
        data class SPONodeEntity(
            @field:SerializedName("contractId") val contractId:Int ,
            @field:SerializedName("description") val description: String,
            @field:SerializedName("_links") val links: Links,
            @field:SerializedName("nodeEntityDescriptions") val nodeEntityDescriptions: List<NodeEntityDescription>,
            @field:SerializedName("nodeId") val nodeId: Int,
            @field:SerializedName("order") val order: Int,
            @field:SerializedName("parentId") val parentId: Int,
            @field:SerializedName("searchCode") val searchCode: Long
        ) {
            /**
             * A node may carry several of these, one per languageCode.
             */
            data class NodeEntityDescription(
                @field:SerializedName("description") val description: String,
                @field:SerializedName("languageCode") val languageCode: String
            )
        }
    }
}
