package pl.fenteto.innompa.module.core.ui.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.instance.UserManager
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.launch
import pin.coroutines.authPinCoroutine
import pin.coroutines.changePinCoroutine
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.PinRepository

/**
 * PIN change: the current PIN is checked first (authPinCoroutine), then the new one is stored
 * (changePinCoroutine). Each outcome arrives once on [resultLiveData].
 */
class PinViewModel(
    @JvmField val pinRepository: PinRepository,
    @JvmField val mmmRepository: MMMRepository,
    @JvmField val userManager: UserManager,
) : BaseViewModel() {

    enum class PinResult {
        AUTH_PIN_OK,
        AUTH_PIN_ERROR,
        CHANGE_PIN_SUCCESS,
        CHANGE_PIN_INCORRECT,
        CHANGE_PIN_ERROR,
        TOO_MANY_PIN_REQUEST_EXCEPTION
    }

    @JvmField
    val resultLiveData = MutableLiveData<ConsumableValue<ActionMessage<PinResult>>>()

    /** Checks [pin] as the current PIN of the signed-in account. */
    fun authPin(pin: String) {
        val accountId = userManager.getClientAccountId()
        if (accountId == null) {
            logError("PinViewModel.authPin(), clientAccountId is null")
            resultLiveData.value = ConsumableValue(ActionMessage(PinResult.AUTH_PIN_ERROR, null))
            return
        }
        viewModelScope.launch { authPinCoroutine(accountId, pin) }
    }

    /** Replaces [oldPin] with [newPin]. */
    fun changePin(oldPin: String, newPin: String) {
        viewModelScope.launch { changePinCoroutine(oldPin, newPin) }
    }
}
