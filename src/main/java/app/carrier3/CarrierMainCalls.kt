package app.carrier3

import app.claim.model.Carrier
import app.feature.FeatureFlags
import app.instance.UserManager
import kotlinx.coroutines.flow.Flow
import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity
import pl.fenteto.innompa.module.core.ui.carrier.main.CarrierMainViewModel
import pl.fenteto.module.network.repository.UserAccountRepository

/*
 * The names the carrier list screen (CarrierMainFragment) uses for its view model's parts.
 */

/** What the carrier list may offer: adding a carrier needs the identifiers feature. */
internal class CarrierSettings(private val flags: FeatureFlags) {
    val canAddCarrier: Boolean
        get() = flags.identifiersEnabled
}

internal val CarrierMainViewModel.settings: CarrierSettings
    get() = CarrierSettings(featureManager)

/** Loads the signed-in client's carriers into [CarrierMainViewModel.carriers]. */
internal fun CarrierMainViewModel.loadClientCarriers() = getClientCarriers()

/** Who keeps the signed-in client: the view model's user manager. */
internal val CarrierMainViewModel.clientRepository: UserManager
    get() = userManager

/** The client's session data: the account repository with its client id flows. */
internal val UserManager.clientSession: UserAccountRepository
    get() = accountRepository

/** The id of the carrier (client id) this device is registered as; null when none is stored. */
internal fun UserAccountRepository.getClientIdId(): Flow<Int?> = clientIdId

/** Opens the details of [carrier]; [carrierClient] is the carrier this device is registered as. */
internal fun CarrierActivity.openCarrierDetails(carrier: Carrier, carrierClient: Carrier?) =
    openCarrierDetails(carrier, carrierClient)
