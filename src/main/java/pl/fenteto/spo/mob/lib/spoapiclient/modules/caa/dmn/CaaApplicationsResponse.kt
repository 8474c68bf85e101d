/*
 * Pairs the embedded application list with paging data. Gson maps keys by property name.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

data class CaaApplicationsResponse(
        val `_embedded`: Embedded,
        val page: Page
)
