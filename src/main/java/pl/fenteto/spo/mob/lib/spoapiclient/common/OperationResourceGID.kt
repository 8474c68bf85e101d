/*
 * Gson-mapped pair of mutable nullable strings: operationSpoGid and prevOperationSpoGid.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName

data class OperationResourceGID(
        @SerializedName("operationSpoGid") var operationSpoGid: String? = null,
        @SerializedName("prevOperationSpoGid") var prevOperationSpoGid: String? = null
)
