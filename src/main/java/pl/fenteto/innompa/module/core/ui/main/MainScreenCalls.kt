package pl.fenteto.innompa.module.core.ui.main

import android.view.MotionEvent
import app.bottomdialog.BottomDialogFragment
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.instance.UserManager
import app.map.overlay2.StopMarkerBuilder
import app.model2.ErrorName
import app.settings.AppSettings
import menu.MenuNavigator
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import sale.repository.BannerRepository

/*
 * The members the main screen (MainActivity, MainViewModel and their collectors) reads under
 * names of its own, on classes that hold them under other names.
 */

/** The banner's text (time left of the trip), under the name the main view model reads it by. */
val BannerRepository.bannerState
    get() = textState

/** The tickets state the banner shows, under the name the main view model reads it by. */
val BannerRepository.ticketsState
    get() = eventState

/** The last known wallet balance; filled by getWalletBalanceAmount. */
fun WalletRepository.getWalletBalance() = walletBalance

/** Full access: the account is linked (FULL_ACCESS) or was granted it anonymously. */
fun UserManager.hasFullAccess(): Boolean = matchesAccessLevel(
    listOf(UserManager.AccessLevel.FULL_ACCESS, UserManager.AccessLevel.ANONYMOUS_FULL_ACCESS)
)

/** The user went on without full access (the NO_ACCESS mode chosen at sign-in). */
fun UserManager.isAccessSkipped(): Boolean =
    matchesAccessLevel(listOf(UserManager.AccessLevel.NO_ACCESS))

/** A module (carrier) of the app is on, e.g. "skup". */
fun MenuNavigator.isModuleEnabled(module: String): Boolean = isCarrierAllowed(module)

/** The saved map filter switches, under the names the main screen reads them by. */
val AppSettings.showStops: Boolean
    get() = isStopsMapFilterEnabled
val AppSettings.showPoi: Boolean
    get() = isPoisMapFilterEnabled
val AppSettings.showVehicles: Boolean
    get() = isVehiclesMapFilterEnabled

/** Puts a marker for each stop on the map; [perPlatform] gives each platform its own marker. */
fun StopMarkerBuilder.addMarkers(nearestStops: List<NearestStop>, perPlatform: Boolean) =
    addStops(nearestStops.toMutableList(), perPlatform)

/** The overlay holding the stop markers built so far. */
val StopMarkerBuilder.overlay
    get() = stops

/** The failure behind an error state. */
val ErrorName.cause: Throwable?
    get() = throwable

/** The information sheets of the main screen, by the names and arguments it uses. */
object CymeRenSheets {
    /** A sheet with a title, a message and a state icon that hides itself after [duration] ms. */
    fun newInstance(title: String?, message: String?, progressState: ProgressState, duration: Long): CymeRenFragment =
        // The additional texts, the link and the info numbers take their defaults, as do the two
        // flags (hide the dialog after the delay, show the icon).
        CymeRenFragment.newInstance(
            title = title, message = message, progressState = progressState, delayHide = duration
        )
}

/**
 * A dialog built from the names the main screen passes: [infoType] is the mode, [content] the
 * description, [positiveButtonText] the confirm text, [iconDrawableId] the icon.
 */
fun BottomDialogFragment.Companion.newInstance(
    infoType: BottomDialogFragment.Mode,
    title: String? = null,
    content: String? = null,
    positiveButtonText: String? = null,
    style: BottomDialogFragment.Style = BottomDialogFragment.Style.DEFAULT,
    iconDrawableId: Int? = null,
): BottomDialogFragment = newInstance(
    mode = infoType,
    title = title,
    description = content,
    okText = positiveButtonText,
    style = style,
    icon = iconDrawableId,
)

/**
 * The travel tab (the second one) is usable: while the nearest stops load it is dimmed and does not
 * react.
 */
fun BottomMenuComponent.setTravelEnabled(enabled: Boolean) {
    binding.secondTab.isEnabled = enabled && isEnabled
    binding.secondTab.alpha = if (enabled) 1f else 0.4f
}

/**
 * The bottom menu shows that a trip is being processed: its start tab (the middle one) is in its
 * activated look while this is true.
 */
var BottomMenuComponent.expanded: Boolean
    get() = binding.thirdTab.isActivated
    set(value) {
        binding.thirdTab.isActivated = value
    }

/**
 * [action] tells the user that no trip can be started now: it runs instead of the start tab's own
 * action when the tab is tapped while a trip is being processed ([expanded]).
 */
fun BottomMenuComponent.setShowNoEntry(action: () -> Unit) {
    binding.thirdTab.setOnTouchListener { view, event ->
        if (view.isActivated && event.actionMasked == MotionEvent.ACTION_UP) {
            view.isPressed = false
            action()
            true
        } else {
            false
        }
    }
}

/** The view that holds the stop-info sheet (its BottomSheetBehavior), as the main screen sets it. */
var trip.planner.stopinfo.BottomSheetStopInfoFragment.container: android.view.View?
    get() = sheetView
    set(value) {
        sheetView = value
    }

/** The button that closes the stop-info sheet, as the main screen sets it. */
var trip.planner.stopinfo.BottomSheetStopInfoFragment.backButton: com.google.android.material.floatingactionbutton.FloatingActionButton?
    get() = fab
    set(value) {
        fab = value
    }
