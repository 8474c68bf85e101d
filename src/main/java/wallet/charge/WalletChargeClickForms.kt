package wallet.charge

import android.os.Bundle
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import app.transactions2.PayMethodType as PayMethod

/**
 * The result of ChoosePayMethodFragment, as WalletChargeClickListener registers it: the chosen
 * method is shown on the charge screen, and the BLIK aliases, sent as a JSON array string, are
 * kept for the alias method. Results under other request keys are ignored.
 */
internal class PayMethodResultCallback(private val fragment: WalletChargeFragment) :
    Function2<String, Bundle, Unit> {

    override fun invoke(requestId: String, data: Bundle) {
        if (requestId != "ChoosePayMethodFragment") return
        data.getParcelable<PayMethod>("method_type_key")?.let {
            fragment.showChosenPayMethod(it)
        }
        data.getString("method_type_aliases_key")?.let {
            fragment.keepBlikAliases(
                Gson().fromJson(it, Array<BlikAliasesResponseV1.Pair>::class.java).toList()
            )
        }
    }
}

/**
 * The block WalletChargeClickListener launches in the fragment's view lifecycle scope for the
 * amount tap: it opens the charge-amount screen. completion is the Java call form's trailing
 * continuation and is not needed: the scope's launch passes its own to invoke.
 */
internal class WalletChargeLaunchBlock(
    private val fragment: WalletChargeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { fragment.openChargeAmountFromListener(); Unit }
            .startCoroutineUninterceptedOrReturn(continuation)
}
