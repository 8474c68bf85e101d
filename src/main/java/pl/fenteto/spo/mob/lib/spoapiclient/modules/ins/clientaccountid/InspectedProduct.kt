package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.clientaccountid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Product checked during an inspection.
 */
@Parcelize
data class InspectedProduct(
    val codedPGID: String?,
    val inspectionResult: String?,
    val pGID: String?,
    val productDefinitionId: Int?,
    val productDescription: String?,
    val salePrice: Int?,
) : Parcelable
