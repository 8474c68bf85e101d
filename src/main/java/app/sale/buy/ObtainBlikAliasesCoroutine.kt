/*
 * Fetches the BLIK aliases for the email read from the user's token and reports the outcome to the
 * view model's status state as a one-time event. Each response that the repository flow emits goes
 * to the success collector. Errors pass through the imported retry operator first. Anything that
 * still fails reaches the error handler, which logs the throwable and posts
 * FETCH_BLIK_ALIASES_ERROR with no payload.
 */
package app.sale.buy

import app.errors.simpleRetryWithHandler as simpleRetry
import app.logging.logError
import app.model2.ConsumableValue
import app.model2.ActionMessage as EventData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import retrofit2.Response

class ObtainBlikAliasesCoroutine(private val viewModel: BuyViewModel) {
    suspend operator fun invoke() {
        val blikGetAlias = viewModel.buyRepository.blikGetAlias(viewModel.userAccountRepository.fetchEmailFromToken())
            .flowOn(viewModel.buyRepository.coroutineScope)

        blikGetAlias
            .onEach { BlikAliasesSuccessCollector(viewModel)(it) }
            .simpleRetry()
            .catch { BlikAliasesErrorHandler(viewModel)(it) }
            .collect()
    }

    class BlikAliasesSuccessCollector(private val viewModel: BuyViewModel) {
        suspend operator fun invoke(response: Response<BlikAliasesResponseV1>) {
            // A missing body or embedded section gives null aliases, and that is still posted as a
            // success event.
            val aliases = response.body()?.embedded?.blikAliasGETResourceList
            viewModel.statusState.value = ConsumableValue(EventData(BuyViewModel.BuyEvent.FETCH_BLIK_ALIASES_SUCCESS, aliases))
        }
    }

    class BlikAliasesErrorHandler(private val viewModel: BuyViewModel) {
        suspend operator fun invoke(throwable: Throwable) {
            logError("blikGetAlias ", throwable, viewModel.logRepository, "sale")
            viewModel.statusState.setValue(ConsumableValue(EventData(BuyViewModel.BuyEvent.FETCH_BLIK_ALIASES_ERROR, null)))
        }
    }
}
