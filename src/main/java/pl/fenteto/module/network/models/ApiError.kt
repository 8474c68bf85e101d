/*
 * Holds a parsed error response: an optional status plus error entries, each with an optional
 * code, field, message and details.
 */
package pl.fenteto.module.network.models

data class ApiError(
    val errors: List<Error> = emptyList(),
    val status: String? = null
) {
    data class Error(
        val code: String? = null,
        val details: String? = null,
        val field: String? = null,
        val message: String? = null
    )

    companion object {
        const val CODE_ERROR_OVERDUE_PAYMENT = "83A6301"
    }
}
