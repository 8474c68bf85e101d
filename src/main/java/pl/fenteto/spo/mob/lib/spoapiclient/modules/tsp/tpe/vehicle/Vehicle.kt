/*
 * Holds one vehicle's data as twelve required fields and eight nullable ones. Because it is a data
 * class, equals, hashCode and copy cover all twenty fields, and unlike the trip types it is not
 * Parcelable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle

data class Vehicle(
    val dataGenerated: String,
    val line: String,
    val route: String,
    val vehicleCode: String,
    val vehicleService: String,
    val vehicleId: Int,
    val lat: Double,
    val lon: Double,
    val delay: Int,
    val speed: Int,
    val gpsQuality: Short,
    val distanceMeters: Int,
    val vehicleType: Int?,
    val wheelchairRamp: Boolean?,
    val transportBicycles: Boolean?,
    val tripNumber: Int?,
    val companyCode: Int?,
    val operatorCode: Int?,
    val organizerCode: Int?,
    val stopId: Int?
)
