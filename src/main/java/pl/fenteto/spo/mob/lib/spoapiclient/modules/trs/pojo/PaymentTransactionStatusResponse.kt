package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string names the serialized key apart from the property name. "OperationSPOGID"
 * starts upper-case while its property doesn't, so keep the string when renaming.
 */
data class PaymentTransactionStatusResponse(
    @field:SerializedName("error")
    val error: Error,
    @field:SerializedName("mainTransId")
    val mainTransId: Int,
    @field:SerializedName("OperationSPOGID")
    val operationSPOGID: String,
    @field:SerializedName("paymentLink")
    val paymentLink: String,
    @field:SerializedName("paymentNumber")
    val paymentNumber: String,
    @field:SerializedName("status")
    val status: String
) {
    data class Error(
        @field:SerializedName("code")
        val code: String,
        @field:SerializedName("details")
        val details: String,
        @field:SerializedName("field")
        val field: String,
        @field:SerializedName("message")
        val message: String,
        @field:SerializedName("suppressed")
        val suppressed: List<Suppressed>
    ) {
        /**
         * Fields mirror a serialized Java Throwable. The inner suppressed list is List<Any>, so
         * deeper levels are not typed as Suppressed.
         */
        data class Suppressed(
            @field:SerializedName("localizedMessage")
            val localizedMessage: String,
            @field:SerializedName("message")
            val message: String,
            @field:SerializedName("stackTrace")
            val stackTrace: List<StackTrace>,
            @field:SerializedName("suppressed")
            val suppressed: List<Any>
        ) {
            /**
             * Fields match java.lang.StackTraceElement's getters, including the module and
             * class-loader names; nativeMethod corresponds to isNativeMethod().
             */
            data class StackTrace(
                @field:SerializedName("classLoaderName")
                val classLoaderName: String,
                @field:SerializedName("className")
                val className: String,
                @field:SerializedName("fileName")
                val fileName: String,
                @field:SerializedName("lineNumber")
                val lineNumber: Int,
                @field:SerializedName("methodName")
                val methodName: String,
                @field:SerializedName("moduleName")
                val moduleName: String,
                @field:SerializedName("moduleVersion")
                val moduleVersion: String,
                @field:SerializedName("nativeMethod")
                val nativeMethod: Boolean
            )
        }
    }
}
