/*
 * Holds a nullable list of MAppConfParamResourceGet records.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm

data class Embedded(
    val mAppConfParamResourceGetList: List<MAppConfParamResourceGet>?
)
