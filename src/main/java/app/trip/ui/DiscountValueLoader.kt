/*
 * Loads wallet and discount data for one profile and sets the view model's walletBalance to a
 * percentage rate. The wallet balance flow is collected to completion first, and any error from it
 * is only logged. The discount lookup then runs with a callback that posts 100 when there is no
 * discount or an error, or else the rate for the first discount's tariff profile.
 */
package app.trip.ui

import app.discount2.DiscountRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel

class DiscountValueLoader(
    private val viewModel: TripActivityViewModel,
    private val profileId: Int
) {
    suspend operator fun invoke() {
        // Emitted values are discarded, since collect only drives the flow. Because catch absorbs
        // the error, hasDiscounts still runs after a failed balance load.
        viewModel.walletRepository.getWalletBalanceAmount(
            profileId,
            cacheTimeMs = 40000L
        )
            .catch { e -> WalletBalanceErrorHandler(viewModel).invoke(e) }
            .collect()

        viewModel.discountRepository.hasDiscounts(profileId, callback = DiscountStatusHandler(viewModel))
    }

    private class WalletBalanceErrorHandler(
        private val viewModel: TripActivityViewModel
    ) {
        suspend operator fun invoke(e: Throwable) {
            // Logs a fixed message, after which the flow completes normally.
            viewModel.logRepository.error("getWalletBalanceAmount error", null)
        }
    }

    private class DiscountStatusHandler(
        private val viewModel: TripActivityViewModel
    ) : (DiscountRepository.DiscountState, List<DiscountsV4Response.Embedded.DiscountV4Response?>?) -> Unit {
        override fun invoke(
            stat: DiscountRepository.DiscountState,
            list: List<DiscountsV4Response.Embedded.DiscountV4Response?>?
        ) {
            when (stat) {
                DiscountRepository.DiscountState.DISCOUNT_EMPTY, DiscountRepository.DiscountState.ERROR -> {
                    // No discount, or none could be read: the full price, 100 percent.
                    viewModel.walletBalance.postValue(100)
                }
                DiscountRepository.DiscountState.DISCOUNT_EXIST -> {
                    // With no list or no first entry, -1 is looked up. A code name that is missing
                    // or not an integer falls back to 100: "75" posts 75, while "abc" posts 100.
                    val tariffId = list?.firstOrNull()?.tariffProfileId ?: -1
                    val currentTariffCache = viewModel.productRepository.saleDao
                    val rate =
                        currentTariffCache.getCodeName(tariffId) ?.let { it.toIntOrNull() }
                    viewModel.walletBalance.postValue(rate ?: 100)
                }
                else -> {}
            }
        }
    }
}
