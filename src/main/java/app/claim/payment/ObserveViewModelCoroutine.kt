/*
 * Collects the payment-form view model's state while the fragment's view lifecycle is active and
 * reflects it in the bottom sheet's views. An error state is logged and shows the error title. A
 * success state hides the progress animation, sets the listenerProvider adapter on mainView and
 * submits the data list to it. Other states are ignored. Exceptions raised in the flow or in
 * onEach are logged under the same tag instead of propagating.
 */
package app.claim.payment

import android.view.View
import app.lifecycle.repeatWithLifecycle
import app.model2.UiState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pl.fenteto.module.network.repository.logError
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class ObserveViewModelCoroutine(
    private val fragment: FormOfPaymentBottomDialogFragment
) : suspend (CoroutineScope) -> Unit {
    /** The form FormOfPaymentFragment launches; the completion is supplied by the launch. */
    constructor(fragment: FormOfPaymentBottomDialogFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        repeatWithLifecycle(fragment.viewLifecycleOwner) {
            fragment.viewModel.formOfPaymentState.asStateFlow()
                .onEach { item ->
                    when (item) {
                        is UiState.Error -> {
                            fragment.viewModel.logRepository.logError("getFormOfPayment", item.error.error)
                            // The binding is dereferenced with !!, so a null binding throws a
                            // NullPointerException, which the catch below logs.
                            fragment.binding!!.errorTitle.visibility = View.VISIBLE
                            fragment.binding!!.progressAnim.visibility = View.GONE
                        }
                        is UiState.Success -> {
                            val data = item.data
                            fragment.binding!!.progressAnim.visibility = View.GONE
                            fragment.binding!!.mainView.adapter =
                                fragment.listenerProvider.value
                            fragment.listenerProvider.value.submitList(
                                data
                            )
                        }
                        else -> Unit
                    }
                }
                .catch { e ->
                    fragment.viewModel.logRepository.logError("getFormOfPayment", e)
                }
                .collect()
        }
    }
}
