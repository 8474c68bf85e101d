/*
 * Maps a JSON payment-transaction status reply onto nested data classes using Gson's
 * SerializedName, imported here under the alias FieldKey. Each @field: target puts the key on the
 * backing field, which Gson reads by reflection, so Kotlin property names can differ from JSON
 * keys such as OperationSPOGID.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName as FieldKey

data class PaymentTransactionStatusResponse(
    @field:FieldKey("error")
    val error: Error,
    @field:FieldKey("mainTransId")
    val mainTransId: Int,
    @field:FieldKey("OperationSPOGID")
    val operationSPOGID: String,
    @field:FieldKey("paymentLink")
    val paymentLink: String,
    @field:FieldKey("paymentNumber")
    val paymentNumber: String,
    @field:FieldKey("status")
    val status: String
) {
    /**
     * Error payload whose suppressed list holds nested exception entries, each shaped like a
     * serialized Java Throwable with its own stack.
     */
    data class Error(
        @field:FieldKey("code")
        val code: String,
        @field:FieldKey("details")
        val details: String,
        @field:FieldKey("field")
        val field: String,
        @field:FieldKey("message")
        val message: String,
        @field:FieldKey("suppressed")
        val suppressed: List<Suppressed>
    ) {
        /**
         * Elements of the inner suppressed list are typed Any, so Gson builds generic maps, lists,
         * strings, doubles or booleans for them.
         */
        data class Suppressed(
            @field:FieldKey("localizedMessage")
            val localizedMessage: String,
            @field:FieldKey("message")
            val message: String,
            @field:FieldKey("stackTrace")
            val stackTrace: List<StackTrace>,
            @field:FieldKey("suppressed")
            val suppressed: List<Any>
        ) {
            /**
             * Fields match the properties of a Java StackTraceElement, one frame per entry.
             */
            data class StackTrace(
                @field:FieldKey("classLoaderName")
                val classLoaderName: String,
                @field:FieldKey("className")
                val className: String,
                @field:FieldKey("fileName")
                val fileName: String,
                @field:FieldKey("lineNumber")
                val lineNumber: Int,
                @field:FieldKey("methodName")
                val methodName: String,
                @field:FieldKey("moduleName")
                val moduleName: String,
                @field:FieldKey("moduleVersion")
                val moduleVersion: String,
                @field:FieldKey("nativeMethod")
                val nativeMethod: Boolean
            )
        }
    }
}
