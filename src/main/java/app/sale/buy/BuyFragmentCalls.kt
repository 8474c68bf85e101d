package app.sale.buy

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.dates.DateUtils2
import app.logarchive.CountDown
import app.logarchive.CountDownManager
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.support.getParcelableCompat
import app.ui.util.hideKeyboard
import app.viewmodel2.BaseViewModel
import java.time.OffsetDateTime
import java.util.Date
import model.ClockSource

/*
 * The calls BuyFragment makes on the view model's helpers, under the names it makes them.
 */

/** Pauses the timer [key] (it can be resumed). */
fun CountDownManager.stop(key: String) = pause(key)

/** The live count-down data of the timer [key]. */
fun CountDownManager.state(key: String): MutableLiveData<CountDown.CountData> = getCountData(key)

/** Finishes the timer [key] for good. */
fun CountDownManager.cancel(key: String) = CountDownManager.cancelByKey(this, key)

/** Now, by the synchronised clock, at the Warsaw offset. */
fun TimeRepository.now(): OffsetDateTime = currentOffsetDateTime()

/** Formats [date] with [pattern]. */
fun DateUtils2.format(pattern: String, date: Date): String = DateUtils2.formatDate(pattern, date)

/** Logs a warning (the log has no warning level, so it goes in as information, marked). */
fun LogManager.warn(msg: String, tag: String?) = info("WARN: $msg", tag)

/** Logs an analytics event without parameters. */
fun BaseViewModel.logEvent(event: String) = logEvent(event, null)

/* The offer (ClockSource) as BuyFragment reads it. */

/** The offer's name as shown to the user (its description). */
val ClockSource.name: String? get() = description

/** The product (sale item) id of the offer. */
val ClockSource.productId: Int get() = saleItemId

/** The product type of the offer (its contract type code). */
val ClockSource.productType: String? get() = contractType

/** The fewest zones the ticket must have picked: the number of its service restrictions. */
val ClockSource.minZoneCount: Int? get() = servRestriNumber

/** The start and end station of a rail offer (the tariff data's start and end values). */
val ClockSource.startStationId: String? get() = tariffDataStartValue
val ClockSource.endStationId: String? get() = tariffDataEndValue

/** Reads the Parcelable [key] of [bundle] as [clazz] (the call form of Bundle.getParcelableCompat). */
fun <T> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? = bundle.getParcelableCompat(key, clazz)

/** Hides the soft keyboard of [activity] (the call form of FragmentActivity.hideKeyboard). */
fun hideKeyboard(activity: FragmentActivity) = activity.hideKeyboard()

/** The profile's name as shown on the tariff row (its description). */
val app.sale.Profile.name: String? get() = tariffProfileDescription

/* The payment method (PayMethodType) as BuyFragment reads it. */

/** The payment method's code (5 wallet, 6 Google Pay, ...). */
val app.transactions2.PayMethodType.id: Int get() = method

/** The payment method's icon. */
val app.transactions2.PayMethodType.icon: Int get() = iconResId

/** The extra line shown under the payment method (e.g. the card's short name); null for none. */
val app.transactions2.PayMethodType.info: String? get() = shortNameToDisplay

/** The price of the chosen tariff (its amount). */
val app.transactions2.ProductsDiscount.price: Int? get() = amount

/** The line number of the trip the ticket is bought for (its line code). */
val app.transactions2.TripData.lineNumber: String? get() = lineCode

/** The date the picker opens at (its "today"). */
var app.datepicker.WarsawDatePickerFragment.selectedDate: OffsetDateTime
    get() = today
    set(value) { today = value }

/** The price of the tariff [tariffId] of the contract [contractId] (in the device's language). */
fun sale.repository.ProductRepository.findTariff(contractId: Int, tariffId: Int): app.sale.Price? =
    getPrice(contractId, tariffId)

/** The price's amount. */
val app.sale.Price.price: Int? get() = amount

/**
 * The tariff distance of the whole connection (in metres): the sum of its segments' tariff
 * distances; null for a connection without segments.
 */
val pl.fenteto.module.network.models.tpe.connection.RailConnection.distance: Int?
    get() = if (segment.isEmpty()) null else segment.sumOf { it.tariffDistance }
