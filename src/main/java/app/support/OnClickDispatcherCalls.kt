package app.support

import app.logarchive.TimeRepository
import app.ui.datetimepicker.DateTimePickerListener
import app.ui.datetimepicker.OffsetTimePickerFragment
import pl.fenteto.innompa.module.core.ui.bottom_date_time_picker.BottomDateTimePickerOffsetTimeViewModel
import pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel
import app.carrier.CarrierCardDetailsFragment
import app.carrier4.saveName
import app.carrier2.CarrierEditNameDialogFragment
import app.claim.model.Carrier
import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity
import ui.bottompicker.BottomPickerFragment
import ui.bottompicker.OnPickerSelectionListener
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Calendar
import android.location.Location
import androidx.lifecycle.ViewModelProvider
import app.data.discount.CityHolder
import app.data.discount.DiscountData
import app.discount.ui.DiscountDocumentFragment
import app.location.LocationStatus
import json.JsonMapper
import pl.fenteto.innompa.module.core.ui.main.MainActivity
import pl.fenteto.innompa.module.core.ui.main.MainViewModel
import pl.fenteto.innompa.module.core.ui.splash.SplashActivity
import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

/*
 * Call forms that OnClickDispatcher uses on the classes it dispatches to.
 */

/**
 * Hands a picked moment to the listener the way DateTimePickerDialog's own button does: the day
 * as a Date and the time as "hour:minute" text.
 */
fun DateTimePickerListener.onDateSelected(calendar: Calendar) {
    sendDateTimePickerResult(
        calendar.time,
        "${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}"
    )
}

/** The picker's view model (the Java-style accessor of its viewModel property). */
fun OffsetTimePickerFragment.getViewModel(): BottomDateTimePickerOffsetTimeViewModel = viewModel

/** The Europe/Warsaw offset in force at the given local date and time. */
fun TimeRepository.warsawOffsetAt(localDateTime: LocalDateTime): ZoneOffset =
    TimeRepository.warsawOffsetAt(localDateTime)

/**
 * Stores [name] as the name of the carrier whose details are open under [dialog] (its client id's
 * row of the carrier table, which the carrier list reads its names from) and shows it as the
 * details' title; saveResult then closes the dialog.
 */
suspend fun CarrierEditViewModel.saveCarrierName(dialog: CarrierEditNameDialogFragment, name: String) {
    val details = dialog.parentFragmentManager.fragments.filterIsInstance<CarrierCardDetailsFragment>().firstOrNull()
    val carrier = details?.carrier
    if (details != null && carrier != null) {
        carrierDao.saveName(carrier.clientIdId, name)
        details.carrier = Carrier(name, carrier.carrierType, carrier.deviceName, carrier.carrierId,
            carrier.clientIdId, carrier.cardValidDate, carrier.status, carrier.description)
        (details.activity as? CarrierActivity)?.setToolbarTitle(name)
    }
    saveResult.postValue(true)
}

/** The picker without a title: [selectedValue] is preselected in [list]. */
fun BottomPickerFragment(
    listener: OnPickerSelectionListener,
    list: List<String>,
    selectedValue: String?,
): BottomPickerFragment = BottomPickerFragment(listener, list, selectedValue, null, false)

/**
 * The notification time chosen on the subscription screen: the view model keeps it as its
 * currentDraft, which the time picker's confirm sets.
 */
val pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel.selectedTime: app.claim.model.Time?
    get() = currentDraft

/** The time source of the subscription screen (injected into its analytics field). */
val app.subscription.ui.EditSubscriptionFragment.timeRepository: TimeRepository
    get() = analytics

/** What finds the user's location for the main screen's "center on me" button: its view model. */
internal fun MainActivity.locationController(): MainViewModel = viewModel

/**
 * Looks the location up once, hands it with its status to [onLocation] (the activity's center
 * handler) and then runs [onDone] (the button is enabled again).
 */
internal fun MainViewModel.centerOn(onLocation: (Location?, LocationStatus) -> Any?, onDone: (() -> Unit)?) =
    findLocation({ location, status -> onLocation(location, status) }, onDone)

/**
 * The splash screen's view model, the same instance the activity holds (taken from the
 * activity's store with its default factory).
 */
internal val SplashActivity.viewModel: SplashViewModel
    get() = ViewModelProvider(this)[SplashViewModel::class.java]

/** Starts the startup checks again, as when the splash screen opens (the retry button). */
internal fun SplashViewModel.load() = checkLoginStateFlow()

/** City names mapped to their tariff area codes; the document city picker lists the names. */
internal val DiscountViewModel.cityMap get() = cities

/** The picker of the document's city, kept by the fragment so that it can close it. */
internal var DiscountDocumentFragment.documentCitySheet: BottomPickerFragment
    get() = discountCityFragment
    set(value) {
        discountCityFragment = value
    }

/**
 * The city a discount document was issued in: the description holds it as CityHolder JSON, or as
 * plain text when it is not JSON.
 */
internal val DiscountData.documentCity: String?
    get() = description?.let { text ->
        runCatching { JsonMapper().fromJson(CityHolder::class.java, text).city }.getOrNull() ?: text
    }
