/*
 * Carries two nullable codes, groupMemberCode and tProfileCode, as a Parcelize-generated
 * Parcelable.
 */
package pl.fenteto.module.network.models.validation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupMemberForValidation(
    val groupMemberCode: String?,
    val tProfileCode: String?
) : Parcelable
