/*
 * Wraps the application list carried under the `_embedded` key of CaaApplicationsResponse.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

data class Embedded(
        val sPOCAApplicationList: List<SpoCaApplication>
)
