package model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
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
data class ClockSource @JvmOverloads constructor(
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
    /** The price as shown on the offer lists ("4,60 zł"), set by the screen that lists it. */
    val formattedPrice: String? = null,
) : Parcelable {

    /** The offer's company as a number (the operator the vehicle filters by); null if not numeric. */
    val operatorId: Int?
        get() = companyId?.toIntOrNull()

    /** The price in grosze (amount). */
    @IgnoredOnParcel
    @JvmField
    val price: Int? = amount

    /** The id the offer's ticket icon is looked up by (TicketIconResolver.findTicketIcon): its sale item. */
    @IgnoredOnParcel
    @JvmField
    val iconResId: Int = saleItemId

    /**
     * The offer's label on the ticket types screen: its company's business id, by which rail
     * offers (TypesViewModel.types) are told apart.
     */
    @IgnoredOnParcel
    @JvmField
    val label: String? = businessId

    /** The most zones the offer's ticket may be bought for: its number of service restrictions. */
    @IgnoredOnParcel
    @JvmField
    val maxSelectedZones: Int? = servRestriNumber

    /** The kind of service the offer's restrictions apply to (the zone pickers filter by it). */
    val serviceType: String?
        get() = restriServiceType

    /** The sale item, by which the ticket icon is looked up (see TicketIconResolver). */
    @IgnoredOnParcel
    @JvmField
    val ticketType: Int = saleItemId

    /** The offer's name on the lists: its full sale description, else its description. */
    @IgnoredOnParcel
    @JvmField
    val title: String? = saleFullDescription ?: description

    /** First sort key of the offer lists: the contract type (tickets of a kind together). */
    @IgnoredOnParcel
    @JvmField
    val primarySortKey: String? = contractType

    /** Second sort key: the price, cheaper first. */
    @IgnoredOnParcel
    @JvmField
    val secondarySortKey: Int? = amount

    /** Third sort key: the name. */
    @IgnoredOnParcel
    @JvmField
    val tertiarySortKey: String? = description

    // The rail offer's distance range as the rail stop search reads it (StopsFilterFunction and
    // its comparators): the tariff data range, in measureUnit ("KM" or metres), and the contract
    // whose tariffs and direction attributes are looked up; stopName is the list row's label.

    /** Lower end of the offer's distance range (tariff data start value), as text. */
    @IgnoredOnParcel
    @JvmField
    val fromDistance: String? = tariffDataStartValue

    /** Upper end of the offer's distance range (tariff data end value), as text. */
    @IgnoredOnParcel
    @JvmField
    val toDistance: String? = tariffDataEndValue

    /** The unit of [fromDistance] and [toDistance] (tariff data measure unit type). */
    @IgnoredOnParcel
    @JvmField
    val measureUnit: String? = tariffDataMeasureUnitType

    /** The contract the offer sells, by which its tariffs and direction attributes are found. */
    @IgnoredOnParcel
    @JvmField
    val stopId: Int = contractId

    /** The label of the offer's row on the rail ticket types list: its company's name. */
    @IgnoredOnParcel
    @JvmField
    val stopName: String? = companyName

    /** The id the rail stop search is keyed by (SearchRailStopsViewModel.findStops): the offer's company id. */
    @IgnoredOnParcel
    @JvmField
    val id: String? = companyId
}
