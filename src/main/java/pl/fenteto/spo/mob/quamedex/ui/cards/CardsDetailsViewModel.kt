/*
 * Backs the card details screen by loading one EMV card for the current client account and mapping
 * it into a CardDetailsUiModel. The result is published through stateLiveData as a
 * ConsumableValue-wrapped ActionMessage. fetchCardById posts FETCH_SUCCESS with the model, which
 * is null when the repository emits null. It posts FETCH_ERROR when there is no client account id
 * or when an exception gets past simpleRetryWithHandler. selectCard compares the card with
 * BuyRepository's selected payment method and writes the outcome to
 * EncryptedPrefsStore.lastPayMethod. Its card branch reads selectedCardDetails, so that field must
 * be set beforehand for the last four digits to appear.
 */
package pl.fenteto.spo.mob.quamedex.ui.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cardsui.CardDetailsUiModel
import app.cardsui.CardItemModel
import app.errors.simpleRetryWithHandler
import app.location.EncryptedPrefsStore
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.paging.listOfArgs
import app.paging.randomBackgroundColor
import app.transactions2.PayMethodType
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import sale.repository.BuyRepository
import sale.repository.EmvCardsRepository
import app.location.lastPayMethod
import app.logarchive.logError
import sale.repository.getCardById

class CardsDetailsViewModel(
    // The card screen's Java click listener (CardsClickListener) reads these as fields.
    @JvmField
    val cardRepository: EmvCardsRepository,
    var menuNavigator: MenuNavigator,
    private val storageManager: EncryptedPrefsStore,
    @JvmField
    val buyRepository: BuyRepository
) : BaseViewModel() {
    /**
     * Read by selectCard for the last four digits; while it is null, the stored method gets a null
     * displaySelectedText.
     */
    @JvmField
    var selectedCardDetails: CardDetailsUiModel? = null
    @JvmField
    var pendingCardId: Int? = null
    /**
     * Of the statuses, the code here posts only FETCH_SUCCESS and FETCH_ERROR.
     */
    @JvmField
    val stateLiveData =
        MutableLiveData<ConsumableValue<ActionMessage<CardsDetailsStatus>>>()
    var lastFetchedId: String = ""

    fun selectCard(cardId: Int, backBtnPressed: Boolean) {
        val payMethod = buyRepository.getSelectedPaymentMethod(true)
        // Backing out of the card that is currently the selected payment method resets the stored
        // method to the default. For example, with emvCardId 12 and cardId 12 the default is
        // stored and the method returns.
        if (backBtnPressed && payMethod.emvCardId == cardId) {
            storageManager.lastPayMethod = buyRepository.getDefaultPaymentMethod()
            return
        }

        // method 3 is the card payment method
        if (!backBtnPressed && payMethod.method == 3) {
            // Stores a card method tagged with cardId. A full number "1234567812345678" gives the
            // text "5678", and a number shorter than four characters is used whole. Other cases
            // store nothing: back pressed on a different card, or a non-card method.
            val lastPayMethod = PayMethodType(
                method = 3,
                displayNameIfSelected = R.string.sale_select_type_cards,
                displayIcon = R.drawable.ic_magnetic_card,
                displaySelectedText = selectedCardDetails?.cardFullNumber?.takeLast(4),
                tag = cardId
            )
            storageManager.lastPayMethod = lastPayMethod
        }
    }

    fun fetchCardById(id: Int) {
        val clientAccountId = buyRepository.userManager.getClientAccountId()
        // Without an account id, no request is made and the code falls through to the
        // log-and-error path.
        if (clientAccountId != null) {
            viewModelScope.launch {
                cardRepository.getCardById(clientAccountId, id.toString())
                    .onEach {
                        // A null item maps to a null model that is still posted as FETCH_SUCCESS.
                        // An empty emvCardNumber throws inside onEach; because that sits upstream
                        // of simpleRetryWithHandler and catch, the exception can end as
                        // FETCH_ERROR.
                        val cardDetailsItem = it?.let { item ->
                            val isActive =
                                if (item.defaultTag) R.string.cards_details_is_active_yes else R.string.cards_details_is_active_no
                            // Pads to two digits, so 7 gives "07" and 11 gives "11"; a null month
                            // becomes "".
                            val expiryMonth = item.expiryMonth?.let { ex ->
                                if (ex < 10) "0$ex" else ex.toString()
                            }.orEmpty()
                            val expiryYear = item.expiryYear?.toString().orEmpty()
                            // throws for an empty card number
                            item.emvCardNumber[0]
                            val cardItem = CardItemModel(
                                R.drawable.ic_magnetic_card,
                                randomBackgroundColor(),
                                false,
                                true,
                                item.asset
                            )
                            // The expiry month and year go into cardNumberStart and
                            // cardNumberStop, so expiryMonth 3 and expiryYear 2027 give "03" and
                            // "2027". issuerBankId is the inverse of defaultTag. passBackground
                            // places the real card between two colour-only cards.
                            CardDetailsUiModel(
                                idCard = item.emvCardId,
                                assetName = item.asset,
                                endOfActionDate = item.availabilityEndDate,
                                isActive = isActive,
                                issuerBankId = item.defaultTag.not(),
                                issuerBankName = item.emvCardNumber,
                                cardFullNumber = item.emvCardNumber,
                                cardNumberStart = expiryMonth,
                                cardNumberStop = expiryYear,
                                cardTypeName = item.isActive,
                                passBackground = listOfArgs(
                                    CardItemModel(
                                        backgroundColor = randomBackgroundColor()
                                    ),
                                    cardItem,
                                    CardItemModel(
                                        backgroundColor = randomBackgroundColor()
                                    )
                                ),
                                lastDigit = item.defaultTag,
                                cardUserAssetName = item.emvCardDesc.orEmpty()
                            )
                        }
                        // viewModelScope runs on the main thread, which is why value can be set
                        // directly here instead of calling postValue.
                        stateLiveData.value =
                            ConsumableValue(ActionMessage(CardsDetailsStatus.FETCH_SUCCESS, cardDetailsItem))
                    }
                    .simpleRetryWithHandler()
                    .catch {
                        stateLiveData.value = ConsumableValue(ActionMessage(CardsDetailsStatus.FETCH_ERROR, null))
                    }
                    .collect()
            }
            // Returning here skips the error branch; the result arrives later from the coroutine.
            return
        }
        // The failure is logged before FETCH_ERROR is posted, so the screen gets the same error
        // status as a failed fetch.
        cardRepository.logRepository.logError("CardsDetailsViewModel.fetchCardById(), clientAccountId is null", null)
        stateLiveData.value = ConsumableValue(ActionMessage(CardsDetailsStatus.FETCH_ERROR, null))
    }

    enum class CardsDetailsStatus {
        FETCH_ERROR, FETCH_SUCCESS, START_LOADING, DELETE_ERROR, DELETE_SUCCESS, CHANGE_ERROR, CHANGE_SUCCESS
    }
}
