package app.productreturn

import androidx.lifecycle.MutableLiveData
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel

/**
 * The one-shot results of the return screen (refund done or failed, product not available): the
 * view model's resultLiveData, which ProductReturnActivity observes.
 */
internal val ProductReturnViewModel.resultEvent: MutableLiveData<ConsumableValue<ActionMessage<ProductReturnViewModel.ResultType>>>
    get() = resultLiveData
