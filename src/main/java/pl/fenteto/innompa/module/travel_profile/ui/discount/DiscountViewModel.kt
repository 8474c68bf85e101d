package pl.fenteto.innompa.module.travel_profile.ui.discount

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.claim.model.Consent
import app.dates.DateUtils2
import app.discount.DiscountBadgeController
import app.discount.DiscountDownloader
import app.discount.DiscountsUpdateListener
import app.discount.FetchUserDiscount
import app.discount.FetchUserDiscountErrorHandler
import app.data.discount.DiscountData
import app.discount2.DiscountRepository
import discount.fetch.DiscountsDownloadedCoroutine
import discount.fetch.DeleteDiscountCoroutine
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuNavigator
import pl.fenteto.module.network.repository.DictionaryRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import app.logarchive.TimeRepository
import app.instance.UserManager
import app.viewmodel2.BaseAndroidViewModel
import android.content.Context
import java.util.function.Supplier

class DiscountViewModel(

    application: Application,
    zenneBexManager: DiscountBadgeController,
    val discountRepository: DiscountRepository,
    val dictionaryRepository: DictionaryRepository,
    private val userAccountRepository: UserAccountRepository,
    private val userDataRepository: UserDataRepository,
    private val downloader: DiscountDownloader,
    @JvmField val dateUtils: DateUtils2,
    private val navigator: MenuNavigator,
    @JvmField val timeRepository: TimeRepository,
    private val userManager: UserManager,

    ) : BaseAndroidViewModel(application) {

    @JvmField var discountToSave: DiscountToSave? = null

    /** The last outcome of a save, a delete and an update of a discount; null when none is pending. */
    @JvmField val saveResult = MutableLiveData<DiscountStatus?>()
    @JvmField val deleteResult = MutableLiveData<DiscountStatus?>()
    @JvmField val updateResult = MutableLiveData<DiscountStatus?>()

    /** Forgets the form data waiting for the consents once an action has been reported. */
    fun resetState() {
        discountToSave = null
    }

    val vehicleDiscounts = MutableLiveData<List<DiscountData>>()
    val railDiscounts = MutableLiveData<List<DiscountData>>()
    val statDictionary = MutableLiveData<Map<String, String>>()
    val docTypeDictionary = MutableLiveData<Map<String, String>>()
    val userDiscounts = MutableLiveData<List<DiscountData>>()

    /**
     * The user's own vehicle discounts (vehicleDiscounts), as the fetch publishes them: the
     * passenger screen shows the first, the list deletes or replaces them and offers the tariff
     * profiles (userDiscounts) with these reused in their place.
     */
    @JvmField val discounts: MutableLiveData<List<DiscountData>> = vehicleDiscounts

    /** The rail discounts, published beside [discounts]. */
    val secondDiscounts: MutableLiveData<List<DiscountData>> get() = railDiscounts

    /** The discounts of the transport kinds other than vehicles. */
    val otherDiscounts: MutableLiveData<List<DiscountData>> get() = railDiscounts

    /** Document type descriptions mapped to their codes. */
    val documentTypes: MutableLiveData<Map<String, String>> get() = docTypeDictionary

    /** City names mapped to their tariff area codes. */
    val cities = MutableLiveData<Map<String, String>>()

    /** Parses and formats the dates typed into the document form. */
    @JvmField val dateFormatter: DateUtils2 = dateUtils

    val timeProvider: DateUtils2 get() = dateUtils

    val context: Context = application

    val menuNavigator: MenuNavigator get() = navigator

    init {
        logRepository = downloader.logRepository
    }

    val clientAccountProvider: UserAccountRepository get() = userAccountRepository

    val clientAccountRepository: UserAccountRepository get() = userAccountRepository

    val clientRepository: UserDataRepository get() = userDataRepository

    /** The signed-in client's account id, read at each call. */
    val clientIdHolder: Supplier<Int?> = Supplier { userManager.clientAccountId() }

    /** Reloads the user's discounts. */
    fun loadDiscounts() = fetchUserDiscount()

    /**
     * Cancels [discount]; with a [consent] the consent is withdrawn with it. [onResult] gets
     * exactly one status. The passenger screen withdraws a consent without a discount in hand
     * (null): the downloader then fetches it. Without a consent a discount must be given.
     */
    fun deleteDiscount(discount: DiscountData?, consent: Consent?, onResult: (DiscountStatus) -> Unit) {
        if (consent != null) {
            removeDiscountAndConsent(discount, consent, onResult)
            return
        }
        viewModelScope.launch {
            DeleteDiscountCoroutine(this@DiscountViewModel, discount!!, onResult)()
        }
    }

    fun fetchUserDiscount() {
        viewModelScope.launch {

            val clientAccountId = userManager.clientAccountId()
            // Without an account id no request is made; the failure is only logged and no LiveData
            // changes.
            if (clientAccountId == null) {
                discountRepository.logger.logError(
                    "fetchUserDiscount clientAccountId is null",
                    null,
                )
                return@launch
            }
            // onEach handles each emission, and the retry sits below it, so a failure inside
            // FetchUserDiscount also triggers a retry. The catch handler only sees errors left
            // once retrying gives up. collect() drives the flow and suspends until it completes.
            downloader.discountRepository.getDiscounts(clientAccountId, null)
                .onEach(
                    FetchUserDiscount(
                        downloader,
                        object : DiscountsUpdateListener {

                            override fun onDiscountsUpdated(
                                userDiscounts: ArrayList<DiscountData>,
                                userRailDiscounts: ArrayList<DiscountData>,
                            ) {

                                // The listener callback is not a suspend function, so it starts a
                                // new coroutine here. viewModelScope cancels it if the view model
                                // is cleared.
                                viewModelScope.launch {
                                    DiscountsDownloadedCoroutine(
                                        this@DiscountViewModel,
                                        userDiscounts,
                                        userRailDiscounts,
                                    )()
                                }
                            }
                        }
                    )
                )
                .simpleRetryWithHandler()
                .catch(
                    FetchUserDiscountErrorHandler(
                        downloader,
                    )
                )
                .collect()
        }
    }



    /**
     * onResult runs inside viewModelScope, so it is not called if the view model is cleared before
     * the result arrives.
     */
    fun removeDiscountAndConsent(discount: DiscountData?, consent: Consent, onResult: (DiscountStatus) -> Unit) {

        viewModelScope.launch {

            val clientAccountId = userManager.clientAccountId()
            if (clientAccountId == null) {
                discountRepository.logger.logError(
                    "removeDiscountAndConsent clientAccountId is null",
                    null,
                )
                // When there is no account id, the caller still gets exactly one result.
                onResult(DiscountStatus.GET_CLIENT_DATA_ERROR)
                return@launch
            }

            downloader.deleteDiscountWithConsent(

                clientAccountId,
                consent,
                discount,
            ) {
                // A true result maps to SAVE_DISCOUNT_SUCCESS and anything else to
                // SAVE_DISCOUNT_ERROR.
                onResult(

                    if (it) DiscountStatus.SAVE_DISCOUNT_SUCCESS
                    else DiscountStatus.SAVE_DISCOUNT_ERROR
                )
            }
        }
    }

    companion object {
        // Keeps letters (in either case), digits, '-', '/' and spaces.
        fun filterAllowedChars(text: String): String {
            val alphabet = "abcdefghijklmnopqrstuvwxyząćęłńóśźż0123456789-/ "
            // Only lowercase letters are listed, so ignoreCase covers the uppercase ones. For
            // example, "Łódź 12/a!" becomes "Łódź 12/a", and an empty string stays empty.
            return text.filter {
                alphabet.contains(it, ignoreCase = true)
            }
        }

        /**
         * This lives in the companion, so every instance shares it and it outlives any one view
         * model.
         */
        var selectedDiscount: DiscountData ? = null

        /** The discount chosen before signing in, saved once the list is loaded. */
        @JvmField var defaultDiscount: DiscountData? = null

        /** [text] with only the characters a document field allows. */
        @JvmStatic fun formatInput(text: String): String = filterAllowedChars(text)
    }

    data class DiscountToSave(
        val discount: DiscountData,
        val documentType: String?,
        val numberOfDoc: String?,
        val validTo: String?,
        val authority: String?,
        val city: String?,
        val cityCode: String?,
    ) {
        /** The stored discount the form edits. */
        val discountData: DiscountData get() = discount

        /** The authority that issued the document. */
        val documentIssuer: String? get() = authority

        /** The description kept with the discount; a chosen city replaces it when saving. */
        val description: String? get() = discount.description
    }

    enum class DiscountStatus {
        GET_DICTSTAT_DICTIONARY_ERROR,
        GET_DOCTYPE_DICTIONARY_ERROR,
        DELETE_DISCOUNT_ERROR,
        DELETE_DISCOUNT_SUCCESS,
        GET_CLIENT_DATA_ERROR,
        SAVE_DISCOUNT_ERROR,
        SAVE_DISCOUNT_VALIDATIONS_ERROR,
        SAVE_DISCOUNT_VALIDATIONS_STUDENT_ONLY_ERROR,
        SAVE_DISCOUNT_SUCCESS,
    }
}
