package pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * The VehiclePositionResponseV2 model
 */

data class VehiclePositionResponseV2(
        @field:FieldKey("_embedded")
        val embedded: SPOVehiclePosition?,
        @field:FieldKey("_links")
        val links: Links?,
        @field:FieldKey("page")
        val page: Page?
) {

    /**
     * The SPOVehiclePosition model
     */

    data class SPOVehiclePosition(
            @field:FieldKey("sPOVehiclePositionGetV2List")
            val sPOVehiclePositionGetV2List: List<Item>
    )

    /**
     * The Item model
     */

    data class Item(
            @field:FieldKey("companyCode")
            val companyCode: String?,

            @field:FieldKey("vehicleCode")
            val vehicleCode: String?,

            @field:FieldKey("organizatorCode")
            val organizatorCode: String?,

            @field:FieldKey("rideId")
            val rideId: Int?,

            @field:FieldKey("rideCode")
            val rideCode: String?,

            @field:FieldKey("lineCode")
            val lineCode: String?,

            @field:FieldKey("stopId")
            val stopId: Int?,

            @field:FieldKey("stopCode")
            val stopCode: String?,

            @field:FieldKey("stopZone")
            val stopZone: Boolean?,

            @field:FieldKey("latitude")
            val latitude: Double?,

            @field:FieldKey("longitude")
            val longitude: Double?,

            @field:FieldKey("nextStopCode")
            val nextStopCode: String?,

            @field:FieldKey("nextStopId")
            val nextStopId: Int?,

            @field:FieldKey("dtime")
            val dtime: String?,

            @field:FieldKey("etimeCourse")
            val etimeCourse: String?,

            @field:FieldKey("elengthCourse")
            val elengthCourse: Double?,

            @field:FieldKey("stopSequence")
            val stopSequence: Int?,

            @field:FieldKey("delay")
            val delay: Int?,

            @field:FieldKey("nextStopEtimecourse")
            val nextStopEtimecourse: String?
    )
}
