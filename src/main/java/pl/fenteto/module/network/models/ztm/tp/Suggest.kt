/*
 * Data model for one suggested journey, whose legs Gson parses into the MainStep list.
 */
package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * transfers has no FieldKey, so Gson reads the key "transfers". Gson sets fields reflectively, so
 * a missing key can still leave null in a non-null String or list.
 */
data class Suggest(
    @FieldKey("duration_time")
    val durationTime: Int?,
    @FieldKey("end_time")
    val endTime: String,
    @FieldKey("main_steps")
    val mainSteps: List<MainStep>,
    @FieldKey("obj_type")
    val objType: String,
    @FieldKey("start_time")
    val startTime: String,
    val transfers: Int,
    @FieldKey("transit_time")
    val transitTime: Int?,
    @FieldKey("waiting_time")
    val waitingTime: Int?,
    @FieldKey("walk_distance")
    val walkDistance: Double?,
    @FieldKey("walk_limit_exceeded")
    val walkLimitExceeded: Boolean,
    @FieldKey("walk_time")
    val walkTime: Int?
)
