package pl.fenteto.innompa.module.core.ui.passenger_profile

import app.ui.base.MainActivity2
import app.viewmodel2.BaseAndroidViewModel
import availability.Availability
import kotlinx.coroutines.flow.StateFlow
import menu.MenuNavigator
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import profile.model.AccessRestriction

/*
 * The names the passenger profile screen reads its view model and menu through, each passing on
 * to the member that does the work.
 */

/** Sets up the bottom menu of [activity] with [menuIndex] marked as the current entry. */
suspend fun MenuNavigator.setUpMenu(
    bottomMenuComponent: BottomMenuComponent,
    activity: MainActivity2,
    menuIndex: Int,
    warningTextProvider: (AccessRestriction) -> Unit,
): MenuNavigator = setUpMenu(bottomMenuComponent, activity, menuIndex, warningTextProvider)

/** The repository that knows the signed-in client's account id. */
val PassengerProfileViewModel.clientAccountRepository: UserAccountRepository
    get() = userManager.userAccountRepository

/** The repository that holds the Firebase installation id. */
val PassengerProfileViewModel.firebaseRepository: MMMRepository
    get() = mmmRepository

/** The network state, starting from LOST until the provider reports. */
fun BaseAndroidViewModel.observeAvailability(): StateFlow<Availability> = observeNetworkState()
