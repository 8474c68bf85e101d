package app.di2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base2.ActivityIntentSource
import app.myaccount.MyAccountActivityArgs
import menu.MenuNavigator
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity
import pl.fenteto.innompa.module.core.ui.not_logged.NotLoggedMyAccountActivity
import pl.fenteto.innompa.module.core.ui.not_logged.NotLoggedTravelActivity
import pl.fenteto.innompa.module.core.ui.travel.TravelActivity
import pl.fenteto.module.network.repository.model.FreeTransportDay
import sale.SaleArgs

// The bottom menu's navigation actions that MainApplication builds with the ScreenDependencies
// (the others are the Java lambdas beside this file). Each brings an already open screen to the
// front with FLAG_ACTIVITY_CLEAR_TOP, like StartMainActivity.

private const val CLEAR_TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP

/** Tickets tab and ticket banner: the ticket shop, or the user's tickets when [goToMyTickets]. */
class CardsNavigationAction(private val navConfigurator: ScreenDependencies) : (Boolean) -> Unit {
    override fun invoke(goToMyTickets: Boolean) {
        ActivityIntentSource.ActivityStarter.start(
            SaleArgs(CLEAR_TOP, goToMyTickets),
            navConfigurator.menuNavigator.context
        )
    }
}

/** The screen of today's free transport day. */
class FreeTransportDayNavigation(private val navConfigurator: ScreenDependencies) :
    (Context, FreeTransportDay) -> Unit {
    override fun invoke(startedFrom: Context, freeTransportDay: FreeTransportDay) {
        startedFrom.startActivity(
            Intent(startedFrom, FreeTransportDayActivity::class.java).setFlags(CLEAR_TOP)
                // The day's description code, which the screen's info button hands to the info
                // fragment to look up in the free transport day dictionary.
                .putExtra("FREE_DAY_TRANSPORT", freeTransportDay.description)
        )
    }
}

/** The account: "my account" for a logged-in user, the not-logged-in account screen otherwise. */
class AccountNavigationAction(private val navConfigurator: ScreenDependencies) : (Context) -> Unit {
    override fun invoke(startedFrom: Context) {
        if (navConfigurator.userManager.isLoggedIn()) {
            ActivityIntentSource.ActivityStarter.start(MyAccountActivityArgs(CLEAR_TOP), startedFrom)
        } else {
            startedFrom.startActivity(
                Intent(startedFrom, NotLoggedMyAccountActivity::class.java).setFlags(CLEAR_TOP)
            )
        }
    }
}

/** The user's tickets. */
class TicketsNavigationAction(private val navConfigurator: ScreenDependencies) : (Context) -> Unit {
    override fun invoke(startedFrom: Context) {
        ActivityIntentSource.ActivityStarter.start(SaleArgs(CLEAR_TOP, true), startedFrom)
    }
}

/** Travel tab: the travel screen for a logged-in user, its not-logged-in form otherwise. */
class TravelNavigationAction(private val navConfigurator: ScreenDependencies) : (Context) -> Unit {
    override fun invoke(startedFrom: Context) {
        val screen = if (navConfigurator.userManager.isLoggedIn()) {
            TravelActivity::class.java
        } else {
            NotLoggedTravelActivity::class.java
        }
        startedFrom.startActivity(Intent(startedFrom, screen).setFlags(CLEAR_TOP))
    }
}

/**
 * Hands the menu navigator the application's actions (MainApplication.onCreate runs this before
 * any screen can use the navigator). Actions that need [navConfigurator] are built with it; the
 * rest are assigned as objects.
 */
@Suppress("UNCHECKED_CAST")
fun MenuNavigator.joinApplicationActions(navConfigurator: ScreenDependencies) {
    zalnoTixAction = ZalnoTixLauncher.INSTANCE as (Context) -> Unit
    firstLaunchAction = CardsNavigationAction(navConfigurator)
    appStartAction = CicoTypeCoroutine(navConfigurator, null) as suspend (Boolean) -> Unit
    defaultAction = CicoNavigationAction(navConfigurator) as () -> Unit
    freeTransportDayAction = FreeTransportDayNavigation(navConfigurator)
    lockedCarrierAction = LockedAppLauncher.INSTANCE as (Context) -> Unit
    noAccountAction = DisableLoginAction(navConfigurator) as () -> Unit
    accessDeniedCheck = FlowValueProvider(navConfigurator) as () -> Boolean
    cicoFragmentFactory = FragmentFactory.INSTANCE as (MenuNavigator.CicoEntryPoint, Bundle) -> Fragment
    carrierAllowedCheck = IsSkupClient.INSTANCE as (String) -> Boolean
    navigationHostClass = MainActivityClassMapper.INSTANCE as (MenuNavigator.NavigationHost) -> Class<*>
    cicoFallbackAction = PostToggleEvent(navConfigurator) as (Boolean) -> Unit
    accountAction = AccountNavigationAction(navConfigurator)
    ticketAction = TicketsNavigationAction(navConfigurator)
    plannerAction = StartMainActivity.INSTANCE as (Context) -> Unit
    dynamicTravelAction = TicketDetailsCoroutine(navConfigurator, null) as suspend () -> Unit
    travelAction = TravelNavigationAction(navConfigurator)
}
