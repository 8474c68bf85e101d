package app.cico.gps

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import databinding.FragmentGpsCicoBinding
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel

// The forms the swipe step of the GPS screen (SwipeOnCoroutine.kt) reads its models in.

/** The client account store of the check-in (the product repository's account repository). */
val GpsCicoViewModel.accountRepository: UserAccountRepository
    get() = productRepository.userAccountRepository

/** Where the device's Firebase installation id is kept. */
val GpsCicoViewModel.installationRepository: MMMRepository
    get() = mmmRepository

/**
 * Asks whether the passenger has an open rail trip ([OpenRailTripChecker]): [callback] gets true
 * with the open trips, or false and null (also for carriers not sold by distance).
 */
suspend fun GpsCicoViewModel.checkTripStatus(
    callback: (Boolean, List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>?) -> Unit
) = OpenRailTripChecker(this, callback).run()

/**
 * Starts the GPS check-in paid with [paymentType] ("EPurse", "ECard") in the model's scope; the
 * outcome arrives through [GpsCicoViewModel.messages] (see [startTravel]).
 */
fun GpsCicoViewModel.proceedPayment(paymentType: String) {
    viewModelScope.launch { startTravel(paymentType) }
}

/** The payment method chosen on the check-in screen; null until one is chosen. */
val CicoViewModel.ticketHandlerRepository: LiveData<String>
    get() = selectedCardType

/** The payment method the check-in is paid with ("EPurse" or "ECard"). */
val CicoViewModel.userDataRepository: LiveData<String>
    get() = selectedCardType

/** The swipe button that starts the check-in (null once the view is gone). */
val FragmentGpsCicoBinding?.footerButton: SwipeButton?
    get() = this?.gpsCicoSwipeButton
