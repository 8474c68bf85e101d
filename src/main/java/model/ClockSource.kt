package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One offer of the ticket catalogue: a sale item of a contract with its price, company and tariff
 * data, as the sale queries of SaleDao read it (their column aliases name the fields). The sale
 * screens pass it on as a Parcelable extra ("PRODUCT_KEY").
 *
 * contractId, saleItemId, contractVersionId and tariffId are read without a null check, so they
 * are plain ints; TypesViewModel builds rail offers with -1 in them. tariffDataId and tariffCode
 * are filled by no query.
 */
@Parcelize
data class ClockSource(
    val description: String?,
    val amount: Int?,
    val priceDescription: String?,
    val businessId: String?,
    val companyId: String?,
    val companyName: String?,
    val contractId: Int,
    val saleItemId: Int,
    val saleFullDescription: String?,
    val contractVersionId: Int,
    val tariffId: Int,
    val contractType: String?,
    val contractClass: String?,
    val servRestriNumber: Int?,
    val tariffDataStartValue: String?,
    val tariffDataEndValue: String?,
    val tariffDataMeasureUnitType: String?,
    val tariffDataId: Int?,
    val expiryCode: String?,
    val tariffCode: String?,
    val control: String?,
    val restriServiceType: String?,
) : Parcelable
