/*
 * Top-level response model: the annotations map the underscore-prefixed JSON keys onto embedded
 * and links, while page is matched by its own name.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.inspections

import com.google.gson.annotations.SerializedName as FieldKey

data class GetInspectionsV2Response(
    @field:FieldKey("_embedded")
    val embedded: Embedded?,
    @field:FieldKey("_links")
    val links: LinksX?,
    val page: Page?
)
