package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName

/**
 * Unlike MainStep, the start and end times, steps, object type, transfer count and walk-limit flag
 * are non-null. transfers alone has no SerializedName.
 */
data class Suggest(
    @SerializedName("duration_time")
    val durationTime: Int?,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("main_steps")
    val mainSteps: List<MainStep>,
    @SerializedName("obj_type")
    val objType: String,
    @SerializedName("start_time")
    val startTime: String,
    val transfers: Int,
    @SerializedName("transit_time")
    val transitTime: Int?,
    @SerializedName("waiting_time")
    val waitingTime: Int?,
    @SerializedName("walk_distance")
    val walkDistance: Double?,
    @SerializedName("walk_limit_exceeded")
    val walkLimitExceeded: Boolean,
    @SerializedName("walk_time")
    val walkTime: Int?
)
