/*
 * Builds the payment-method screen state from already fetched BLIK alias and EMV card results,
 * where Left holds the value and Right the Throwable. Along the way it writes the BLIK aliases and
 * the preselected card into the ChoosePayMethodViewModel. It then reads wallet balance, debt and
 * Girod token flags from the view model's repositories and stores before returning a Success.
 */
package app.paymethod

import app.model2.Either
import app.model2.ErrorName
import app.model2.UiState
import retrofit2.Response as ApiResponse
import app.utils.DateTimeUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.quamedex.ui.sale.choose_method.ChoosePayMethodViewModel
import app.logarchive.logError
import pl.fenteto.innompa.module.core.ui.main.walletEnabled

/**
 * Combines the BLIK aliases and EMV cards results into the payment methods to display.
 */
class DisplayPaymentMethodsCoroutine(
    private val viewModel: ChoosePayMethodViewModel,
    private val loadWalletBalance: Boolean,
    private val accountId: Int
) {

    suspend operator fun invoke(
        blikGetAliasSOR: Either<ApiResponse<BlikAliasesResponseV1?>, Throwable>,
        emvCardsList: Either<List<EmvcardsResponse.Item>?, Throwable>
    ): UiState<PayMethodToDisplay> {
        // A card failure returns an Error at once, before the BLIK aliases or the selected card
        // are touched. A BLIK failure below is only logged and counts as no tokens.
        val cardsList = when(emvCardsList){
            is Either.Left -> emvCardsList.value
            is Either.Right -> return UiState.Error(ErrorName(emvCardsList.value))
            else -> return UiState.Error(ErrorName(IllegalStateException("Unknown cards result")))
        }

        val isBlikTokens = when (blikGetAliasSOR) {
            is Either.Left -> {
                // Stores the alias list on the view model as a side effect, using an empty list
                // when the body or list is null, then reports whether it has any entries.
                blikGetAliasSOR.value.body()?.embedded?.blikAliasGETResourceList.also {
                    viewModel.blikAliases = it.orEmpty()
                }?.isNotEmpty() ?: false
            }
            is Either.Right -> {
                viewModel.logRepository.logError(blikGetAliasSOR.value.toString(), null)
                false
            }
            else -> false
        }

        // Prefers the card tagged as default, otherwise the first card. A null or empty list
        // leaves selectedOption null.
        val defaultCard = cardsList?.find { it.defaultTag } ?: cardsList?.firstOrNull()

        // The expiry month is zero-padded, so 7 becomes "07" while 12 stays "12", and a null month
        // becomes an empty string.
        viewModel.selectedOption = defaultCard?.let { item ->
            CardItem(
                emvCardNum = item.emvCardNumber,
                emvCardId = item.emvCardId,
                emvCardDesc = if (item.emvCardNumber != item.emvCardDesc) {
                    item.emvCardDesc
                } else {
                    // When the description just repeats the number, a label is built from the
                    // first digit and the last four digits. For example, "4111111111111111" gives
                    // "VISA *1111", and any other first digit gives "MasterCard *" plus the last
                    // four.
                    item.emvCardNumber.let {
                        if (it[0] == '4') "VISA *" else "MasterCard *"
                    } + item.emvCardNumber.takeLast(4)
                },
                emvCardDescFull = item.emvCardDesc,
                emvExpiryMonth = item.expiryMonth?.let { if (it < 10) "0$it" else it.toString() }
                    ?: "",
                emvExpiryYear = item.expiryYear,
                emvCardDesign = item.asset
            )
        }
        val walletBalance = if (loadWalletBalance && viewModel.featureManager.walletEnabled) {
            val t = viewModel.walletRepository.getWalletBalanceAmount(accountId)
            // first() waits for the first emission of the amount flow. A null amount falls back to
            // the cached getWalletBalance() value, then to 0.
            t.first() ?: run {
                viewModel.walletRepository.getWalletBalance().value ?: 0
            }
        } else null
        // The Girod flag is read only when that feature is enabled, and a store that completes
        // without emitting counts as false.
        val isGirodTokens = if (viewModel.featureManager.girodEnabled) {
            viewModel.userAccountProtoStore.isGirodTokens.firstOrNull() ?: false
        } else false
        // Debt is checked under the same condition as the wallet balance. Otherwise the balance
        // stays null, so no formatted amount is passed on.
        val isInDebt = if (loadWalletBalance && viewModel.featureManager.walletEnabled) {
            viewModel.walletRepository.isInDebt().firstOrNull() ?: false
        } else false
        return UiState.Success(
            PayMethodToDisplay(
                isBlikTokens,
                isGirodTokens,
                isInDebt,
                walletBalance?.let { DateTimeUtils.formatAmount(it) }
            )
        )
    }
}
