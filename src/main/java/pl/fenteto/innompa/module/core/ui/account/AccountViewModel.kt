/*
 * Holds account-screen state, chiefly the result of anonymizing a client account. Writing a
 * non-null id into accountIdFlow starts an anonymization request for that id, and anonymizeResult
 * then reports Loading, Success or Error. Writing null resets it to Loading. pinStateFlow starts
 * at IDLE and resultLiveData starts empty, and this class never writes either of them.
 */
package pl.fenteto.innompa.module.core.ui.account

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.UserRepository
import app.instance.UserManager
import app.model2.ConsumableValue
import app.model2.Either
import app.model2.ErrorName
import app.model2.UiState
import app.solbenex.TicketHandlerRepository
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import menu.MenuNavigator
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.PinRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository

@SuppressLint("StaticFieldLeak")
class AccountViewModel (val userManager: UserManager, val sessionHandler: UserRepository?, val userDataRepository: UserDataRepository, val userAccountRepository: UserAccountRepository, val menuNavigator: MenuNavigator, ticketHandlerRepository: TicketHandlerRepository, val mmmRepository: MMMRepository, val ciCoRepository: CiCoRepository, val pinRepository: PinRepository) : BaseViewModel() {
    private val stateLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<ConsumableValue<PersonalizationState>>()
    val pinStateFlow = MutableStateFlow(PinState.IDLE)
    val accountIdFlow = MutableStateFlow<String?>(null)

    /**
     * flatMapLatest cancels any request still running when a new id arrives, so only the latest
     * id's result is published. Example: Left(204) enables the session and yields Success(true),
     * while Left(401) yields the Pin Error. Any exception in the request flow becomes the
     * Anonimize Process error. With Eagerly, collection starts in viewModelScope at construction,
     * so the request runs even with no observer.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val anonymizeResult = accountIdFlow.flatMapLatest { accountId ->
        if(accountId!=null)
            userAccountRepository.anonymizeClientAccountV4(accountId).map{ when(it){
                is Either.Left -> {
                    // Left carries an Int status here, and only 200 to 250 inclusive counts as
                    // success. The session is enabled before Success is emitted.
                    if (it.value in 200..250) {
                        userManager.enableSession()
                        UiState.Success(true)
                    } else UiState.Error(ErrorName(Throwable("Pin Error")))
                }
                is Either.Right -> { UiState.Error(ErrorName(Throwable(it.value))) }
                // Either has only these two subclasses, but Java does not mark it sealed.
                else -> throw IllegalStateException("Either is neither Left nor Right: $it")
            }}.catch { emit(UiState.Error(ErrorName(Throwable("Anonimize Process error")))) }
        else flowOf(UiState.Loading)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    enum class PinState { PIN_CORRECT, PIN_INCORRECT, PIN_NETWORK_ERROR, IDLE }

    enum class PersonalizationState { ERROR_PERSONALIZATION, DO_PERSONALIZATION }
}
