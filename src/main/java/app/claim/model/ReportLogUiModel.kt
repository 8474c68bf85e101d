package app.claim.model

import android.text.InputFilter
import androidx.annotation.ColorRes
import pl.fenteto.innompa.m2go.R

/**
 * Represents the UI model for displaying a log report.
 *
 * @property title The title of the log report. Defaults to an empty string.
 * @property status The status of the log report. Defaults to an empty string.
 * @property content The content of the log report. Defaults to an empty string.
 * @property claimDate The date of the claim. Defaults to an empty string.
 * @property expectations The expectations for the log report. Defaults to an empty string.
 * @property statusBackground The background color of the status indicator. Defaults to [R.color.application_status_completed].
 * @property attachments A list of attachments. Defaults to an empty list.
 * @property additionalInfoRequired A flag indicating whether additional information is required. Defaults to false.
 * @property responseDate The date of the response. Defaults to null.
 * @property response The response to the log report. Defaults to null.
 * @property userInputFilters An array of input filters for user input. Defaults to null.
 * @property userPhoto The user's photo as a byte array. Defaults to an empty array.
 */
data class ReportLogUiModel(
    val title: String = "",
    val status: String = "",
    val content: String = "",
    val claimDate: String = "",
    val expectations: String = "",
    @ColorRes val statusBackground: Int = R.color.application_status_completed,
    val attachments: List<String> = emptyList(),
    val additionalInfoRequired: Boolean = false,
    val responseDate: String? = null,
    val response: String? = null,
    val userInputFilters: Array<InputFilter>? = null,
    val userPhoto: ByteArray = byteArrayOf()
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        // Identical references are equal without comparing any fields.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReportLogUiModel

        if (title != other.title) return false
        if (status != other.status) return false
        if (content != other.content) return false
        if (claimDate != other.claimDate) return false
        if (expectations != other.expectations) return false
        if (statusBackground != other.statusBackground) return false
        // The attachment lists are compared element by element, in order.
        if (attachments != other.attachments) return false
        if (additionalInfoRequired != other.additionalInfoRequired) return false
        if (responseDate != other.responseDate) return false
        if (response != other.response) return false
        // Two null filter arrays count as equal, one null and one non-null do not, and two
        // non-null arrays must hold equal filters in the same order.
        if (userInputFilters != null) {
            if (other.userInputFilters == null) return false
            if (!userInputFilters.contentEquals(other.userInputFilters)) return false
        } else if (other.userInputFilters != null) return false
        // Photos are compared byte by byte, so two empty arrays are equal.
        if (!userPhoto.contentEquals(other.userPhoto)) return false

        return true
    }

    /**
     * Must stay in step with equals: arrays hash by content, so equal models hash alike. A field
     * added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + claimDate.hashCode()
        result = 31 * result + expectations.hashCode()
        // The colour resource id is an Int, so it is mixed in directly.
        result = 31 * result + statusBackground
        result = 31 * result + attachments.hashCode()
        result = 31 * result + additionalInfoRequired.hashCode()
        result = 31 * result + (responseDate?.hashCode() ?: 0)
        result = 31 * result + (response?.hashCode() ?: 0)
        // A null filter array adds 0, matching equals treating two nulls as equal.
        result = 31 * result + (userInputFilters?.contentHashCode() ?: 0)
        result = 31 * result + userPhoto.contentHashCode()
        return result
    }
}
