/*
 * Drives a dialog for adding a carrier through a switch session, in two stages. Toggle values sent
 * on switchToggleChannel feed emvData, which requests a session link and keeps its regId in
 * regIdState. RegId values sent on regIdChannel feed regIdData, which loads the card data, files
 * an additional client id application and then follows the new instance's status. Both pipelines
 * start eagerly in viewModelScope, log every failure through LogManager and turn it into an error
 * state instead of ending.
 */
package pl.fenteto.innompa.module.core.ui.carrier.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carrier2.RegIdStatusMapper
import app.errors.simpleRetryWithHandler
import app.events.tag
import app.events.toThrowable
import app.instance.AppInstanceManager
import app.instance.mapState
import app.instance.retryInstanceFetch
import app.logarchive.LogManager
import app.model2.Either
import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import pl.fenteto.module.network.repository.EmvRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository

/**
 * Each pipeline below is a StateFlow that starts as Loading and keeps collecting its channel for
 * the view model's whole life.
 */
class AddCarrierChooserFragmentViewModel(
    private val emvRepository: EmvRepository,
    private val logRepository: LogManager,
    private val mmmRepository: MMMRepository,
    private val userAccountRepository: UserAccountRepository,
    private val instanceInteractor: AppInstanceManager,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The dispatcher the switch-session requests run on (the chooser's click handler launches them there). */
    @JvmField
    val ioDispatcher: CoroutineDispatcher = dispatcher

    /**
     * A rendezvous channel, so a send suspends until the emvData pipeline takes the value; because
     * that pipeline starts eagerly, it is already waiting.
     */
    val switchToggleChannel = Channel<Boolean>()


    /**
     * flatMapLatest cancels any session request still running when a new toggle value arrives, so
     * only the latest value's outcome is shown.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val emvData =
        switchToggleChannel
            .receiveAsFlow()
            .flatMapLatest { isEnabled ->
                if (isEnabled) {
                    UiState.Idle

                    // The Left branch carries the response, which may be null, and the Right
                    // branch carries the error.
                    emvRepository.createSwitchIoSessionLink().map {

                        when (it) {
                            is Either.Left -> {
                                val response = it.value
                                if (response != null) {
                                    // Stores the regId from the response so regIdFlow exposes it
                                    // before the Success state is emitted.
                                    regIdState.value = response.regId
                                    UiState.Success(response)
                                } else {
                                    val throwable = Throwable("Empty createSwitchIoSessionLink response")
                                    logRepository.recordError(tag(String(), javaClass.simpleName, "createSwitchIoSessionLink Empty"), throwable)
                                    UiState.Error(ErrorName(throwable))
                                }
                            }
                            is Either.Right -> {
                                val throwable = it.value.toThrowable()
                                logRepository.recordError(tag(String(), javaClass.simpleName, "createSwitchIoSessionLink"), it.value.toThrowable())
                                UiState.Error(ErrorName(throwable))
                            }
                            else -> UiState.Error(ErrorName(IllegalStateException("Unknown createSwitchIoSessionLink result")))
                        }
                    }
                } else {
                    // Turning the switch off drops any pending request and shows Loading again.
                    return@flatMapLatest flowOf(UiState.Loading)
                }
            }.simpleRetryWithHandler()
            .retryWhen { cause, _ ->
                logRepository.recordError(tag(String(), this@AddCarrierChooserFragmentViewModel.javaClass.simpleName, "emvData main catch"), cause)
                // After this error the error state is shown and the channel is collected again,
                // so later toggle values are still handled.
                delay(500)
                // Emitting the error and then returning true retries upstream without a limit,
                // each attempt 500 ms after the last failure.
                emit(UiState.Error(ErrorName(cause)))
                true
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    /**
     * Stays null until a session response with a regId arrives, and keeps the last one after that.
     */
    private val regIdState = MutableStateFlow<String?>(null)
    val regIdFlow = regIdState.asStateFlow()

    /**
     * A regId received here starts a card lookup. A later value cancels the lookup still in
     * progress.
     */
    val regIdChannel = Channel<String?>()


    @OptIn(ExperimentalCoroutinesApi::class)
    val regIdData = regIdChannel
        .receiveAsFlow()
        .flatMapLatest { regId ->
            emvRepository.getEmvCardDataByRegId(regId).flatMapLatest { response ->
                return@flatMapLatest when (response) {
                    is Either.Left -> {
                        // A card whose regState is verification_failed goes straight to an error,
                        // and no application is filed for it.
                        if (response.value?.regState == "verification_failed") {
                            flowOf(UiState.Error(ErrorName(Throwable("Verification failed"))))
                        } else {
                            // The catch covers only exceptions thrown while the flow is being
                            // built. Failures during collection reach simpleRetryWithHandler and
                            // retryWhen instead.
                            try {
                                // When no client account id is stored, -1 is passed in its place.
                                mmmRepository.addAdditionalClientIdApplication(userAccountRepository.fetchClientAccountId() ?: -1, response.value)
                                    .flatMapLatest { regId ->
                                        flow<UiState<Unit>> {
                                            // Waits 500 ms after the application returns a regId
                                            // before polling that instance's status.
                                            delay(500)

                                            // The instance check passes through mapState and
                                            // retryInstanceFetch and runs on the clientIdStore
                                            // context. RegIdStatusMapper receives this flow's
                                            // collector and so emits the dialog's states.
                                            instanceInteractor.mmmRepository
                                                .checkAdditionalInstance(regId)
                                                .mapState(instanceInteractor)
                                                .retryInstanceFetch(instanceInteractor)
                                                .flowOn(instanceInteractor.clientIdStore)
                                                .collect(RegIdStatusMapper(this))
                                        }
                                    }
                            } catch (e: Throwable) {
                                // The error message embeds the caught exception's text.
                                flowOf(UiState.Error(ErrorName(Throwable("addAdditionalClientIdApplication catch error: $e"))))

                            }
                        }
                    }
                    is Either.Right -> {
                        val throwable = response.value.toThrowable()
                        logRepository.recordError(tag(String(), javaClass.simpleName, "createSwitchIoSessionLink"), response.value.toThrowable())
                        flowOf(UiState.Error(ErrorName(throwable)))
                    }
                    else -> flowOf(UiState.Error(ErrorName(IllegalStateException("Unknown getEmvCardDataByRegId result"))))
                }
            }
        }.simpleRetryWithHandler()
        .retryWhen { cause, _ ->
            logRepository.recordError(tag(String(), this@AddCarrierChooserFragmentViewModel.javaClass.simpleName, "regIdData main catch"), cause)
            // As with emvData, regIdData keeps handling channel values after this error.
            delay(500)
            // As with emvData, there is no retry limit, only the 500 ms pause before each attempt.
            emit(UiState.Error(ErrorName(cause)))
            true
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    /** The switch session states (emvData), as the chooser dialog observes them. */
    val sessionCreationFlow: StateFlow<UiState<Any?>>
        get() = emvData

    /** The states of the card added through the switch session (regIdData). */
    val userInputFlow: StateFlow<UiState<Any?>>
        get() = regIdData

    /** Turns the switch session on or off: true asks for a new session link, false resets. */
    suspend fun updateState(enabled: Boolean) {
        // Suspends until emvData takes the value, and a true then starts a new session request.
        switchToggleChannel.send(enabled)
    }

    /** Where the chooser reports failures it cannot show otherwise: the crash reports. */
    val acra = ErrorReporter(logRepository)

    /** Records a failure in the crash reports under [tag] (this view model's name when null). */
    class ErrorReporter(private val logRepository: LogManager) {
        // For example, message "timeout" with a null tag is recorded as
        // "AddCarrierChooserFragmentViewModel: timeout". A null message records only the name.
        fun report(message: String?, tag: String?, throwable: Throwable) {
            val name = tag ?: AddCarrierChooserFragmentViewModel::class.java.simpleName
            logRepository.recordError(if (message != null) "$name: $message" else name, throwable)
        }
    }
}
