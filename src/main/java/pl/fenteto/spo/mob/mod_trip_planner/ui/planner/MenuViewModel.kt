package pl.fenteto.spo.mob.mod_trip_planner.ui.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.instance.UserManager
import pl.fenteto.module.network.repository.UserDataRepository

/** The signed-in user's names as the planner's bottom menu shows them. */
data class MenuUser(val firstName: String?, val lastName: String?)

/**
 * What the planner's bottom menu shows: the signed-in user's item ([Refresh]), or the menu hidden
 * ([Hide]).
 */
sealed class MapSampleUiState {
    class Refresh(val data: MenuUser) : MapSampleUiState()
    object Hide : MapSampleUiState()
}

/**
 * The bottom menu of the planner screen: follows the user store and shows the signed-in user's
 * first and last name. Null until the store has been read and while no session is active, so an
 * anonymous user keeps the menu as it is.
 */
class MenuViewModel(
    userDataRepository: UserDataRepository,
    private val userManager: UserManager
) : ViewModel() {

    val uiState: StateFlow<MapSampleUiState?> = combine(
        userDataRepository.getUserFirstName(),
        userDataRepository.getUserSecondName()
    ) { firstName, lastName ->
        if (userManager.isLoggedIn()) MapSampleUiState.Refresh(MenuUser(firstName, lastName)) else null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
