package selmero

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.logarchive.LogManager
import app.sale.ProfileDao
import app.trip.ui.TripMainFragment
import app.ui.base.CustomTabView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoViewModel
import sale.repository.ProductRepository

/*
 * The names the auto-ticket (SelmeRo) screen and its coroutines use for the members of its view
 * model, its repositories, its fragment and the trip screens around it.
 */

/** How the check-in trip is paid: from the e-wallet (prepaid purse included) or otherwise. */
data class CicoPayment(val isWallet: Boolean)

/** The event log of the screen; analytics events go to the same log as the other events. */
internal val SelmeRoViewModel.analytics: LogManager
    get() = logRepository

/** The remote parameters (timeouts, minimum values). */
internal val SelmeRoViewModel.paramsRepository: MMMRepository
    get() = mmmRepository

/** The wallet value a check-in ticket needs at full price ("CICOeWalletMinValue"). */
internal val SelmeRoViewModel.ticketPrice
    get() = eWalletMinValue

/** The trip is paid from the wallet when the account has an e-wallet or a prepaid purse. */
internal val SelmeRoViewModel.paymentMethod: CicoPayment
    get() = CicoPayment(isWallet = userManager.hasWalletAccount() || userManager.hasPrepaidAccount())

/** The last wallet balance the repository published. */
internal fun WalletRepository.getWalletBalance(): LiveData<Int> = walletBalance

/** The tariff cache of the sale data. */
internal val ProductRepository.tariffDatabase: ProfileDao
    get() = saleDao

/** The discount percentage of a tariff profile, held as the profile's code name ("80"). */
internal fun ProfileDao.findDiscountValue(tariffProfileId: Int): String? = getCodeName(tariffProfileId)

/** Checks the wallet funds; [callback] gets true when they cover the ticket. */
internal suspend fun SelmeRoFragment.checkBalance(callback: suspend (Boolean) -> Unit) =
    checkWalletFunds(callback)

/** Sets the swipe button back to its unchecked state. */
fun SelmeRoFragment.resetSwipe() = resetSwipeButton()

/** Starts the wallet timeout countdown, unless it runs already. */
internal suspend fun SelmeRoFragment.startWalletCountdown() = startWalletTimeout()

/** Shows the top-up sheet, telling a debt apart from a short balance. */
internal suspend fun SelmeRoFragment.showInDebtDialog() = showNoFundsDialog()

/** Starts the trip once the ticket is confirmed: the activity runs its start checks. */
internal suspend fun TripActivity.startTrip() = autoStartCountDownCompleted()

/**
 * The top-up sheet's result handler: hands the balance and the sheet's flag to
 * [WalletBalanceCallback], which compares the balance with [price].
 */
@Suppress("FunctionName")
internal fun WalletChargeCallback(fragment: SelmeRoFragment, price: Int): (Int?, Boolean?) -> Unit {
    val callback = WalletBalanceCallback(fragment, price)
    return { balance, flag -> callback.invoke(balance, flag) }
}

/**
 * Sets up a tab of the trip screen: [position] 0 gives the unselected look, any other the selected
 * one; [textId] 0 keeps the title; [drawableOnly] shows the icon.
 */
internal fun TripMainFragment.configureTab(
    tabView: CustomTabView,
    position: Int,
    textId: Int,
    drawableOnly: Boolean
) {
    if (position == 0) {
        configureTab(tabView, isVisibleIcon = drawableOnly)
    } else {
        configureTab(tabView, R.color.color_neutral_100, R.color.black, drawableOnly)
    }
    if (textId != 0) tabView.setTitleText(textId)
}

/** Refreshes the wallet balance in the view model's scope (see fetchWalletStatus). */
fun SelmeRoViewModel.launchWalletStatus(): Job = viewModelScope.launch { fetchWalletStatus() }
