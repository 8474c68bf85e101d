/*
 * One stack frame as received in JSON, which Gson fills from the annotated keys, leaving any
 * missing key at its null default.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * nativeMethod and lineNumber are nullable, so a missing value stays distinct from false or zero.
 */
data class StackTraceItem(
    @field:FieldKey("fileName") val fileName: String? = null,
    @field:FieldKey("moduleVersion") val moduleVersion: String? = null,
    @field:FieldKey("moduleName") val moduleName: String? = null,
    @field:FieldKey("nativeMethod") val nativeMethod: Boolean? = null,
    @field:FieldKey("methodName") val methodName: String? = null,
    @field:FieldKey("className") val className: String? = null,
    @field:FieldKey("lineNumber") val lineNumber: Int? = null,
    @field:FieldKey("classLoaderName") val classLoaderName: String? = null,
)
