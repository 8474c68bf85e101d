package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * All properties are mutable and default to null, so it can be built with no arguments.
 */
data class OperationResourceGID(
        @b_2("operationSpoGid") var operationSpoGid: String? = null,
        @b_2("prevOperationSpoGid") var prevOperationSpoGid: String? = null
)
