package pl.fenteto.spo.mob.lib.spoapiclient.idempotence

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Zawiera dane metaoperacji SPO API.
 *
 * @property operationSpoGid Identyfikator operacji SPO API.
 * @property prevOperationSpoGid Identyfikator PREV operacji SPO API.
 */
@Parcelize
@Suppress("unused")
data class OperationResourceGid(
    @field:SerializedName("operationSpoGid") var operationSpoGid: String = "",
    @field:SerializedName("prevOperationSpoGid") var prevOperationSpoGid: String = ""
) : Parcelable
