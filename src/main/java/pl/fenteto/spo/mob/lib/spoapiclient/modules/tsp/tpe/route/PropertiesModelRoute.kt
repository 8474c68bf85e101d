/*
 * Carries trip stop order and origin/destination stop and platform numbers, all non-null Ints.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route

data class PropertiesModelRoute(
    val tripStopOrder: Int,
    val stopIdFrom: Int,
    val platformFrom: Int,
    val stopIdTo: Int,
    val platformTo: Int
)
