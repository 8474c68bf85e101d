/*
 * One named geo result whose coordinates list has elements typed only as Any.
 */
package pl.fenteto.module.network.models.ztm.geo

data class Result(
    val coordinates: List<Any>,
    val name: String
)
