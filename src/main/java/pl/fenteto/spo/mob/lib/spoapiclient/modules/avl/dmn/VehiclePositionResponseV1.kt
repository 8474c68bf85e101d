/*
 * Gson model for the V1 vehicle-position response: a paged envelope whose "_embedded" object holds
 * the list of position items, alongside links and page metadata. Every envelope field is nullable,
 * so a missing key decodes to null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class VehiclePositionResponseV1(
	@SerializedName("_embedded")
    val embedded: SPOVehiclePosition?,
	@SerializedName("_links")
    val links: Links?,
	@SerializedName("page")
    val page: Page?
){
/**
 * Declared non-nullable, but Gson fills fields reflectively and leaves the list null when the key
 * is absent.
 */
data class SPOVehiclePosition(
	@SerializedName("sPOVehiclePositionGetList")
	val sPOVehiclePositionGetList: List<Item>
	)

/**
 * One vehicle position record, with every field nullable. companyId decodes as Int here, although
 * the V1 query takes companyId as a String.
 */
data class Item(
	@SerializedName("companyId")
    var companyId: Int?,
	@SerializedName("vehicleCode")
    var vehicleCode: String?,
	@SerializedName("organizatorCode")
    var organizatorCode: String?,
	@SerializedName("rideCode")
    var rideCode: String?,
	@SerializedName("lineCode")
    var lineCode: String?,
	@SerializedName("stopCode")
    var stopCode: String?,
	@SerializedName("stopZone")
    var stopZone: Boolean?,
	@SerializedName("elengthCourse")
    var elengthCourse: Double?,
	@SerializedName("etimeCourse")
    var etimeCourse: String?,
	@SerializedName("dtime")
    var dtime: String?,
	@SerializedName("stopId")
    var stopId: Int?,
	@SerializedName("companyCode")
    var companyCode: String?,
	@SerializedName("rideId")
    var rideId: Int?,
	@SerializedName("latitude")
    val latitude: Double?,
	@SerializedName("longitude")
    val longitude: Double?,
)

}
