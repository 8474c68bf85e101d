package pl.fenteto.innompa.module.core.ui.my_account

import pl.fenteto.module.network.repository.MMMRepository

/** The remote parameters (help-line numbers and the like) of the account screen. */
internal val MyAccountViewModel.repository: MMMRepository
    get() = mmmRepository

/**
 * The blocked/locked state of the user's identifier, shared in the view model's scope; null when no
 * client account is known (see checkIdentifierBlocked).
 */
@Suppress("UNCHECKED_CAST")
internal fun MyAccountViewModel.checkIsIdentifierIsBlocked(): kotlinx.coroutines.flow.Flow<pl.fenteto.module.network.repository.IdentificationState>? =
    checkIdentifierBlocked() as kotlinx.coroutines.flow.Flow<pl.fenteto.module.network.repository.IdentificationState>?
