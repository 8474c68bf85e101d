package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName as b_2

/**
 * No field is nullable or defaulted; suggests may hold zero entries.
 */
data class Trip(
    @b_2("date_obj") val dateObj: String,
    @b_2("from_place") val fromPlace: FromPlace,
    @b_2("obj_type") val objType: String,
    val suggests: List<Suggest>,
    @b_2("to_place") val toPlace: ToPlace
)
