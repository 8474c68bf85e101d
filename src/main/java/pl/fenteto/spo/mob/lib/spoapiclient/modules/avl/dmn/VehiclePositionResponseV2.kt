package pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * The VehiclePositionResponseV2 model
 */

data class VehiclePositionResponseV2(
        @field:SerializedName("_embedded")
        val embedded: SPOVehiclePosition?,
        @field:SerializedName("_links")
        val links: Links?,
        @field:SerializedName("page")
        val page: Page?
) {

    /**
     * The SPOVehiclePosition model
     */

    data class SPOVehiclePosition(
            @field:SerializedName("sPOVehiclePositionGetV2List")
            val sPOVehiclePositionGetV2List: List<Item>
    )

    /**
     * The Item model
     */

    data class Item(
            @field:SerializedName("companyCode")
            val companyCode: String?,

            @field:SerializedName("vehicleCode")
            val vehicleCode: String?,

            @field:SerializedName("organizatorCode")
            val organizatorCode: String?,

            @field:SerializedName("rideId")
            val rideId: Int?,

            @field:SerializedName("rideCode")
            val rideCode: String?,

            @field:SerializedName("lineCode")
            val lineCode: String?,

            @field:SerializedName("stopId")
            val stopId: Int?,

            @field:SerializedName("stopCode")
            val stopCode: String?,

            @field:SerializedName("stopZone")
            val stopZone: Boolean?,

            @field:SerializedName("latitude")
            val latitude: Double?,

            @field:SerializedName("longitude")
            val longitude: Double?,

            @field:SerializedName("nextStopCode")
            val nextStopCode: String?,

            @field:SerializedName("nextStopId")
            val nextStopId: Int?,

            @field:SerializedName("dtime")
            val dtime: String?,

            @field:SerializedName("etimeCourse")
            val etimeCourse: String?,

            @field:SerializedName("elengthCourse")
            val elengthCourse: Double?,

            @field:SerializedName("stopSequence")
            val stopSequence: Int?,

            @field:SerializedName("delay")
            val delay: Int?,

            @field:SerializedName("nextStopEtimecourse")
            val nextStopEtimecourse: String?
    )
}
