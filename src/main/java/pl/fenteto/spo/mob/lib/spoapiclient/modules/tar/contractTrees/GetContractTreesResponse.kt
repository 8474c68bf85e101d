/*
 * Models a paged contract-tree response that Gson builds from JSON. The `_embedded` object holds a
 * flat list of node entries, and the shared Links and Page types sit beside it. Each node carries
 * its nodeId, parentId, order and search code, together with its descriptions in several
 * languages.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contractTrees

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class GetContractTreesResponse(
    @field:FieldKey("_embedded") val embedded: Embedded,
    @field:FieldKey("_links") val links: Links,
    @field:FieldKey("page") val page: Page
) {
    data class Embedded(
        @field:FieldKey("sPONodeEntityList") val sPONodeEntityList: List<SPONodeEntity>
    ) {
        data class SPONodeEntity(
            @field:FieldKey("contractId") val contractId:Int ,
            @field:FieldKey("description") val description: String,
            @field:FieldKey("_links") val links: Links,
            @field:FieldKey("nodeEntityDescriptions") val nodeEntityDescriptions: List<NodeEntityDescription>,
            @field:FieldKey("nodeId") val nodeId: Int,
            @field:FieldKey("order") val order: Int,
            @field:FieldKey("parentId") val parentId: Int,
            @field:FieldKey("searchCode") val searchCode: Long
        ) {
            /**
             * There is one entry per language code, so callers can choose a node's description by
             * language.
             */
            data class NodeEntityDescription(
                @field:FieldKey("description") val description: String,
                @field:FieldKey("languageCode") val languageCode: String
            )
        }
    }
}
