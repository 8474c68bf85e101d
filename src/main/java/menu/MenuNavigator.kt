/*
 * Drives a bottom navigation menu. setUpMenu wires tab handlers into a BottomMenuComponent,
 * highlights the tab an intent asked for and refreshes the account dot. The start and navigate
 * methods then pick which assignable action to run from session state, access level and a stored
 * first-launch flag. Almost every destination is a replaceable function property whose built-in
 * default does nothing or returns a fixed answer, so real behaviour comes from whoever assigns
 * them. setUpMenu must run before startMenu or checkDotForAccountIcon, because it sets the shared
 * binding and context fields those two read.
 */
package menu

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.instance.UserManager
import app.location.EncryptedPrefsStore
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.ui.base.MainActivity2
import dagger.hilt.android.scopes.ActivityScoped
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.module.network.repository.model.FreeTransportDay
import profile.model.AccessRestriction

/**
 * Hilt keeps one instance per activity component, so every injection point in the same activity
 * sees the same assigned actions and the same binding and context fields.
 */
@ActivityScoped
class MenuNavigator

@Inject constructor(
    @JvmField val userManager: UserManager,
    val userAccountRepository: UserAccountRepository,
    @JvmField val logRepository: LogManager,
    val userDataRepository: UserDataRepository,
    val storeManager: EncryptedPrefsStore,
    val timeRepository: TimeRepository,
    val mmmRepository: MMMRepository,
) {
    // Run by startMenu when there is no active session, or when the first-launch flag is already
    // false; the default does nothing.
    var appStartAction: suspend (cicoAvailable: Boolean) -> Unit = {}
    // Holds the BottomMenuComponent given to setUpMenu. startMenu casts it directly and would
    // throw on another type, while checkDotForAccountIcon casts softly and skips the view update
    // instead.
    lateinit var binding: Any
    // The activity passed to setUpMenu. startMenu shows its toast here, and setValue starts
    // activities from it only after checking it is initialized.
    lateinit var context: Activity

    // -------------------------------------------------------------------------
    // NAVIGATION HOST
    // -------------------------------------------------------------------------
    enum class NavigationHost {
        MAIN_ACTIVITY
    }

    // Host → klasa Activity
    var navigationHostClass: ((host: NavigationHost) -> Class<*>)? = null

    // -------------------------------------------------------------------------
    // App-specific poddane z zewnątrz
    // -------------------------------------------------------------------------
    var noAccountAction: () -> Unit =
        {}
    @JvmField var defaultAction: () -> Unit = NoOpDefaultAction
    @JvmField var firstLaunchAction: (cicoAvailable: Boolean) -> Unit = FirstLaunchAction
    // Run by startMenu and navigateToCico while FIRST_LAUNCH_CICO is still true, which includes
    // the case where the key was never stored.
    var cicoFallbackAction: (cicoAvailable: Boolean) -> Unit = CicoFallbackAction
    var accountAction: (startedFrom: Context) -> Unit = AccountAction
    @JvmField var plannerAction: (startedFrom: Context) -> Unit = PlannerAction
    var ticketAction: (startedFrom: Context) -> Unit = TicketAction
    var cicoAction: (startedFrom: Context) -> Unit = CicoAction
    var zalnoTixAction: (startedFrom: Context) -> Unit = ZalnoTixAction
    var lockedCarrierAction: (startedFrom: Context) -> Unit = LockedCarrierAction
    var freeTransportDayAction: (startedFrom: Context, freeTransportDay: FreeTransportDay) -> Unit =
        FreeTransportDayAction
    // Backs isCarrierAllowed, isEnabled and hasFeature alike; the default object answers true for
    // every carrier.
    var carrierAllowedCheck: (carrier: String) -> Boolean = CarrierAllowedCheck
    // Checked before the first-launch flag in both startMenu and navigateToCico; when it returns
    // true, dynamicTravelAction runs no matter what the flag says.
    var accessDeniedCheck: () -> Boolean = AccessDeniedCheck
    var cicoFragmentFactory: ((CicoEntryPoint, Bundle) -> Fragment)? = null
    var dynamicTravelAction: (suspend () -> Unit) = {}
    // The travel tab (MenuTravelAction) opens what this is set to; the default does nothing.
    @JvmField var travelAction: (startedFrom: Context) -> Unit = TravelAction
    // The pay-cards entry (PayCardsMenuAction) opens what this is set to (the saved payment cards
    // screen); like the other actions, the default does nothing.
    @JvmField var openScreen: (startedFrom: Context) -> Unit = TravelAction

    // Returns the same navigator so the call can be chained; the tab handlers are built around
    // this instance and call back into it.
    suspend fun setUpMenu(
        bottomMenu: BottomMenuComponent,
        startedFrom: MainActivity2,
        menuActionFromIntent: Int,
        accessOnlyForOwnerMsgProvider: (AccessRestriction) -> Unit,
    ): MenuNavigator {
        // Stored first, because later calls such as startMenu read these fields, and before this
        // point they are uninitialized lateinit properties.
        context = startedFrom
        binding = bottomMenu

        bottomMenu.setAccountAction(
            MenuAccountAction(this) as () -> Unit
        )

        bottomMenu.setStartAction(
            MenuStartAction(this, startedFrom, accessOnlyForOwnerMsgProvider)
        )

        bottomMenu.setTicketAction(
            MenuTicketAction(this) as () -> Unit
        )

        bottomMenu.setPlannerAction(
            MenuPlannerAction(this) as () -> Unit
        )

        bottomMenu.setTravelAction(
            MenuTravelAction(this) as () -> Unit
        )

        // Zero means the intent asked for no tab, and a disabled menu keeps its current styling.
        if (menuActionFromIntent != 0 && bottomMenu.isEnabled()) {
            // Previous highlights are cleared first, so at most one tab ends up accented.
            bottomMenu.selectedIndex = menuActionFromIntent
            bottomMenu.resetTabStyles()

            // Highlight the tab selected by the intent
            when (menuActionFromIntent) {
                // Only 1, 2, 4 and 5 are styled. Any other value, such as 3, still sets
                // selectedIndex but leaves every tab in its reset style. For example, intent value
                // 4 gives the fourth icon and label the accent colour and a bold label.
                1 -> {
                    bottomMenu.binding.run {
                        firstTabIcon.setColorFilter(bottomMenu.context.getColor(R.color.color_bm_accent))
                        firstTabLabel.setTextColor(bottomMenu.context.getColor(R.color.color_bm_accent))
                        // Keeps the label's current typeface family and only adds the bold style.
                        firstTabLabel.setTypeface(firstTabLabel.typeface, Typeface.BOLD)
                    }
                }

                2 -> {
                    bottomMenu.binding.run {
                        secondTabIcon.setColorFilter(bottomMenu.context.getColor(R.color.color_bm_accent))
                        secondTabLabel.setTextColor(bottomMenu.context.getColor(R.color.color_bm_accent))
                        secondTabLabel.setTypeface(secondTabLabel.typeface, Typeface.BOLD)
                    }
                }

                4 -> {
                    bottomMenu.binding.run {
                        fourthTabIcon.setColorFilter(bottomMenu.context.getColor(R.color.color_bm_accent))
                        fourthTabLabel.setTextColor(bottomMenu.context.getColor(R.color.color_bm_accent))
                        fourthTabLabel.setTypeface(fourthTabLabel.typeface, Typeface.BOLD)
                    }
                }

                5 -> {
                    bottomMenu.binding.run {
                        fifthTabIcon.setColorFilter(bottomMenu.context.getColor(R.color.color_bm_accent))
                        fifthTabLabel.setTextColor(bottomMenu.context.getColor(R.color.color_bm_accent))
                        fifthTabLabel.setTypeface(fifthTabLabel.typeface, Typeface.BOLD)
                    }
                }
            }
        }

        // Runs on every setup, whether or not an intent tab was applied.
        checkDotForAccountIcon()
        return this
    }

    // -------------------------------------------------------------------------
    // WEWNĘTRZNE AKCJE MENU
    // -------------------------------------------------------------------------
    suspend fun startMenu(firstLaunchCico: Boolean) {
        // Checks run in a fixed order: a disabled menu ends the call right after the log line,
        // then a missing session falls back to appStartAction, then the access level is checked,
        // and only then the flags.
        logRepository.debug("Menu start", "menu")

        if (!(binding as BottomMenuComponent).isEnabled()) {
            return
        }

        if (!userManager.isSessionActive) {
            appStartAction(firstLaunchCico)
            return
        }

        // The client must match either FULL_ACCESS or ANONYMOUS_FULL_ACCESS; each is tested in its
        // own one-element list. Any other level gets a toast and nothing opens.
        if (!userManager.matchesCurrentClient(listOf(UserManager.AccessLevel.FULL_ACCESS)) &&
            !userManager.matchesCurrentClient(listOf(UserManager.AccessLevel.ANONYMOUS_FULL_ACCESS))
        ) {
            Toast.makeText(
                context,
                context.getString(R.string.bottom_menu_msg_access_for_personalized),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The default of true means a missing key is treated as a first launch.
        val firstLaunch =
            storeManager.getBoolean(
                "FIRST_LAUNCH_CICO",
                true
            )
        if (accessDeniedCheck()) {
            logRepository.debug("Menu planner has dynamic travel. Show details.", "menu")
            dynamicTravelAction()
        } else if (!firstLaunch) {
            appStartAction(firstLaunchCico)
        } else {
            logRepository.debug("First launch cico", "menu")
            cicoFallbackAction(firstLaunchCico)
        }
    }

    // -------------------------------------------------------------------------
    // NAWIGACJA MENU
    // -------------------------------------------------------------------------
    fun navigateToPlanner(startedFrom: Context) {
        plannerAction(startedFrom)
    }

    // Differs from startMenu: a missing session calls noAccountAction instead of appStartAction,
    // and a linked account is enough even without full access.
    suspend fun navigateToCico(startedFrom: Context, firstLaunchCico: Boolean) {
        logRepository.debug("Menu navigate to cico", "menu")
        if (!userManager.isSessionActive) {
            noAccountAction()
            return
        }
        // The session is already known to be active here, so this reduces to full access or a
        // linked account.
        if ((userManager.isSessionActive && userManager.isFullAccess) ||
            (userManager.isSessionActive && userManager.isAccountLinked())
        ) {
            val firstLaunch =
                storeManager.getBoolean(
                    "FIRST_LAUNCH_CICO",
                    true
                )
            if (accessDeniedCheck()) {
                dynamicTravelAction()
            } else if (!firstLaunch) {
                // Hands over to startMenu, which repeats its own enabled, session and access-level
                // checks and shows any toast on the stored context rather than on startedFrom.
                startMenu(firstLaunchCico)
            } else {
                cicoFallbackAction(firstLaunchCico)
            }
        } else {
            Toast.makeText(
                startedFrom,
                startedFrom.getString(R.string.bottom_menu_msg_access_for_personalized),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun navigateToTicket(startedFrom: Context) {
        ticketAction(startedFrom)
    }

    /**
     * Opens the blocked-carrier screen, as the product return and close-account screens do when
     * the carrier state is BLOCKED (like navigateToZalnoTix).
     */
    fun navigate(startedFrom: Context) = navigateToZalnoTix(startedFrom)

    fun navigateToZalnoTix(startedFrom: Context) {
        logRepository.debug("Menu navigate to blocked carrier", "menu")
        zalnoTixAction(startedFrom)
    }

    fun navigateToLockedCarrier(startedFrom: Context) {
        logRepository.debug("Menu navigate to locked carrier", "menu")
        lockedCarrierAction(startedFrom)
    }

    fun isCarrierAllowed(carrier: String): Boolean {
        return carrierAllowedCheck(carrier)
    }

    /**
     * Opens [link], the link a closing result sheet carried (a web address), from the screen the
     * navigator works for; no link, or no screen yet, opens nothing.
     */
    fun setValue(link: String?) {
        // A null or blank link, or a call made before setUpMenu stored the context, returns
        // silently.
        if (link.isNullOrBlank() || !::context.isInitialized) return
        // Uses ACTION_VIEW with the parsed URI; if no installed app handles it, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)))
    }

    /** Whether the module (carrier) named, e.g. "inno" or "skup", is on in this app: see [isCarrierAllowed]. */
    fun isEnabled(module: String): Boolean = isCarrierAllowed(module)

    /** isEnabled under the name the transaction details sheet asks it by. */
    fun hasFeature(module: String): Boolean = isCarrierAllowed(module)

    // With personalizedMenuOnly, the method needs a session plus full access and never calls
    // noAccountAction. Otherwise any session is enough, and a missing session triggers
    // noAccountAction before it returns false.
    fun canOpenMenu(personalizedMenuOnly: Boolean): Boolean {
        if (personalizedMenuOnly) {
            return userManager.isSessionActive && userManager.isFullAccess
        }
        if (!userManager.isSessionActive) {
            noAccountAction()
            return false
        } else {
            return true
        }
    }

    // -------------------------------------------------------------------------
    // STATUS KONTA: kropka na ikonie konta
    // -------------------------------------------------------------------------
    suspend fun checkDotForAccountIcon() {
        // Each repository flag that is still null counts as false.
        val states: List<Boolean> =
            listOf(
                userAccountRepository.hasExpiredDiscount.value ?: false,
                userAccountRepository.notConfirmedDiscountDocument.value ?: false
            )


        // When there is neither a session nor a linked account, canClean is forced to true and the
        // user-data repository is never read.
        val isBlockingStep =
            !userManager.isSessionActive && !userManager.isAccountLinked()

        val canClean =
            if (isBlockingStep) {
                true
            } else {
                // Takes the first value the flow emits; an empty flow or a null value becomes
                // false through the elvis operator.
                userDataRepository.isUserDataConfirmed().firstOrNull()
            } ?: false

        // When canClean is true, the dot shows only if a flag is set and the counter stays hidden.
        // When canClean is false, the dot always shows, and the counter reads "2" only if a flag
        // is set. For example, flags [true, false] with canClean false give a visible dot and a
        // visible "2". If binding is not a BottomMenuComponent, no view changes.
        fun refreshAccountDot(state: List<Boolean>, canClean: Boolean) {
            val showDot = state.any { it }
            val finalShowDot = if (canClean) showDot else true
            val counter = if (showDot && !canClean) "2" else ""
            (binding as? BottomMenuComponent)?.binding?.run {
                bottomMenuAccountIvDot.visibility = if (finalShowDot) View.VISIBLE else View.GONE
                bottomMenuAccountIvDotCounter.visibility = if (counter.isNotEmpty()) View.VISIBLE else View.GONE
                bottomMenuAccountIvDotCounter.text = counter
            }
        }

        refreshAccountDot(states, canClean)
    }

    // -------------------------------------------------------------------------
    // HELPER: znajdź aktywny dzień darmowego transportu
    // -------------------------------------------------------------------------
    suspend fun findActiveFreeTransportDay(): Pair<Boolean, FreeTransportDay?> {
        // Formats the current offset date-time with the repository's dash formatter, so matching
        // depends on that exact string form.
        val todayDate =
            timeRepository.dateWithDashFormatter.format(timeRepository.nowOffsetDateTime())
        // Takes the first day whose day string equals today's; a null list from the flow counts as
        // not found.
        val found = mmmRepository.getFreeTransportDays().firstOrNull()?.find { it.day == todayDate }
        // The Boolean simply mirrors whether the second element is non-null.
        return Pair(found != null, found)
    }

    object NoOpDefaultAction : () -> Unit {
        override fun invoke() {
        }
    }

    object AccountAction : (Context) -> Unit {
        override fun invoke(startedFrom: Context) {
        }
    }

    object PlannerAction : (Context) -> Unit {
        override fun invoke(startedFrom: Context) {
        }
    }

    object TicketAction : (Context) -> Unit {
        override fun invoke(startedFrom: Context) {
        }
    }

    object CicoAction : (Context) -> Unit {
        override fun invoke(startedFrom: Context) {
        }
    }

    object ZalnoTixAction : (Context) -> Unit {
        override fun invoke(startedFrom: Context) {
        }
    }

    object LockedCarrierAction : (Context) -> Unit {
        override fun invoke(startedFrom: Context) {
        }
    }

    object FreeTransportDayAction : (Context, FreeTransportDay) -> Unit {
        override fun invoke(startedFrom: Context, freeTransportDay: FreeTransportDay) {
        }
    }

    // Permits every carrier until a real check is assigned.
    object CarrierAllowedCheck : (String) -> Boolean {
        override fun invoke(carrier: String): Boolean {
            return true
        }
    }

    object TravelAction : (Context) -> Unit {
        override fun invoke(startedFrom: Context) {
        }
    }

    // Returning false means the dynamic-travel branch is never taken until this is replaced.
    object AccessDeniedCheck : () -> Boolean {
        override fun invoke(): Boolean {
            return false
        }
    }

    // The only entry point; it is the first argument type of cicoFragmentFactory.
    enum class CicoEntryPoint {
        GPS_CICO
    }

    object FirstLaunchAction : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
        }
    }

    // The default run by the first-launch branch of startMenu and navigateToCico; it does nothing.
    object CicoFallbackAction : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
        }
    }
}
