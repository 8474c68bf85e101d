/*
 * Loads the user's BLIK aliases and reports the outcome to the view model as a one-shot event.
 * fetch builds a flow from BlikGetAliasCoroutine, using the buy repository and the e-mail read
 * from the token, and moves its upstream work onto the repository's coroutineScope. Each response
 * then goes to BlikAliasesCollector, while an upstream exception goes to BlikAliasesErrorHandler,
 * which logs and posts FETCH_BLIK_ALIASES_ERROR.
 */
package wallet.charge

import app.model2.ActionMessage
import app.model2.ConsumableValue
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel
import sale.repository.BlikGetAliasCoroutine

class BlikAliasesFetcher(private val viewModel: WalletChargeViewModel) {
    class BlikAliasesErrorHandler(private val viewModel: WalletChargeViewModel) {
        suspend operator fun invoke() {
            viewModel.logRepository.error("Wallet charge obtainBlikAliases FETCH_BLIK_ALIASES_ERROR ", null)
            viewModel.eventData.setValue(
                ConsumableValue(
                    ActionMessage(WalletChargeViewModel.ChargeStatus.FETCH_BLIK_ALIASES_ERROR, null)
                )
            )
        }
    }

    class BlikAliasesCollector(private val viewModel: WalletChargeViewModel) :
        FlowCollector<ApiResponse<BlikAliasesResponseV1>> {
        /**
         * Posts FETCH_BLIK_ALIASES_SUCCESS with the alias list, or with null when data or embedded
         * is absent, so a success event may carry no list.
         */
        override suspend fun emit(value: ApiResponse<BlikAliasesResponseV1>) = viewModel.eventData.setValue(
            ConsumableValue(
                ActionMessage(
                    WalletChargeViewModel.ChargeStatus.FETCH_BLIK_ALIASES_SUCCESS,
                    value.data?.embedded?.blikAliasGETResourceList
                )
            )
        )
    }

    suspend fun fetch() {
        viewModel.buyRepository.run {
            flow(
                BlikGetAliasCoroutine(
                    this,
                    viewModel.userAccountRepository.fetchEmailFromToken()
                )
            ).flowOn(this@run.coroutineScope)
                .catch {
                    // catch sees only exceptions from upstream; an exception thrown inside the
                    // collector escapes fetch instead of reaching this handler.
                    BlikAliasesErrorHandler(
                        viewModel
                    )()
                }
                .collect(BlikAliasesCollector(viewModel))
        }
    }
}
