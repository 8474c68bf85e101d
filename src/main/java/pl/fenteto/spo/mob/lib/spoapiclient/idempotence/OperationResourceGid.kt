package pl.fenteto.spo.mob.lib.spoapiclient.idempotence

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Zawiera dane metaoperacji SPO API.
 *
 * @property operationSpoGid Identyfikator operacji SPO API.
 * @property prevOperationSpoGid Identyfikator PREV operacji SPO API.
 */
@Parcelize
@Suppress("unused")
data class OperationResourceGid(
    @field:FieldKey("operationSpoGid") var operationSpoGid: String = "",
    @field:FieldKey("prevOperationSpoGid") var prevOperationSpoGid: String = ""
) : Parcelable
