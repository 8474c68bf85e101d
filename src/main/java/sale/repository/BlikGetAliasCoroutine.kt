package sale.repository

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import retrofit2.Response

/**
 * The body of a flow that asks the payment operator once for the BLIK aliases registered for
 * email and emits the reply as it came (a failed reply too; its body is then null).
 */
fun BlikGetAliasCoroutine(
    buyRepository: BuyRepository,
    email: String?,
): suspend FlowCollector<Response<BlikAliasesResponseV1>>.() -> Unit = {
    emit(buyRepository.spoApiEpc.blikAliasesV1(email))
}
