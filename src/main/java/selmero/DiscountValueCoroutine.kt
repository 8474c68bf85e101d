/*
 * Fetches the client account id, waits for the wallet balance flow to finish, then queries
 * discounts and posts a value to the view model's countDownSeconds. All state lives on the shared
 * view model. The discount query starts only after collect returns.
 */
package selmero

import app.claim.model.ClaimUtils
import app.discount2.DiscountRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoViewModel

class DiscountValueCoroutine(
    private val viewModel: SelmeRoViewModel
) {
    suspend fun run() {
        with(viewModel) {
            // A missing id is logged and ends run before any wallet or discount call is made.
            val clientAccountId = userAccountRepository.fetchClientAccountId()?.toInt()
                ?: run {
                    logRepository.error(
                        "SelmeRoViewModel, getDiscountValue, clientAccountId is null",
                        null
                    )
                    return
                }
            walletRepository.getWalletBalanceAmount(clientAccountId)
                .catch {
                    ClaimUtils.logError(
                        "getWalletBalanceAmount error: ",
                        it,
                        logRepository,
                        null
                    )
                }
                .collect()
            discountRepository.hasDiscounts(
                clientAccountId,
                3000L
            ) { state,
                discounts ->
                when (state) {
                    DiscountRepository.DiscountState.DISCOUNT_EXIST -> {
                        // With no discounts or no profile id, -1 goes to the lookup. A missing or
                        // non-numeric result then falls back to 100.
                        val tariffProfileId = discounts?.firstOrNull()?.tariffProfileId ?: -1
                        countDownSeconds.postValue(
                            productRepository.tariffDatabase.findDiscountValue(tariffProfileId)?.toIntOrNull() ?: 100
                        )
                    }
                    DiscountRepository.DiscountState.ERROR,
                    DiscountRepository.DiscountState.DISCOUNT_EMPTY -> {
                        countDownSeconds.postValue(100)
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
