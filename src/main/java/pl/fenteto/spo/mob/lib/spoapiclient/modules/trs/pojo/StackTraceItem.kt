package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an absent key stays null rather than 0, false or an empty
 * string.
 */
data class StackTraceItem(
    @field:SerializedName("fileName") val fileName: String? = null,
    @field:SerializedName("moduleVersion") val moduleVersion: String? = null,
    @field:SerializedName("moduleName") val moduleName: String? = null,
    @field:SerializedName("nativeMethod") val nativeMethod: Boolean? = null,
    @field:SerializedName("methodName") val methodName: String? = null,
    @field:SerializedName("className") val className: String? = null,
    @field:SerializedName("lineNumber") val lineNumber: Int? = null,
    @field:SerializedName("classLoaderName") val classLoaderName: String? = null,
)
