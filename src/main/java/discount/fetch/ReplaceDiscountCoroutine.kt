/*
 * Replaces a client's discount by cancelling the current one and then saving the new one,
 * reporting the outcome through onResult. The cancel status code is read from the first dictionary
 * given to invoke and sent with the delete request. Each value the delete flow emits starts a save
 * of discountSaveInfo under discountId. Save-flow failures are caught inside that nested flow and
 * reported as save errors, while failures reaching the outer catch are logged and reported as a
 * delete error. Nothing runs until invoke is called, and it suspends until both flows have been
 * collected.
 */
package discount.fetch

import app.model2.Either
import app.logarchive.error
import extensions.retryIO
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.data.discount.DiscountData
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

/**
 * Cancels the current discount and then saves the new one, reporting the outcome through [onResult].
 */
class ReplaceDiscountCoroutine(
    private val viewModel: DiscountViewModel,
    private val discountInfo: DiscountData,
    private val discountId: Int,
    private val discountSaveInfo: DiscountData,
    private val onResult: (DiscountViewModel.DiscountStatus) -> Unit
) {
    /**
     * dicts must hold at least one element, because an empty list throws at dicts[0] before any
     * request is made.
     */
    suspend fun invoke(dicts: List<DictionaryResponse?>) {
        val dict = dicts[0]
        val allDiscountStatus = dict?.embedded?.spoDictionaryValueList?.firstOrNull()?.spoElementValues
        // If several entries share the "Canceled" code, the first match is used.
        val canceledStatus = allDiscountStatus?.firstOrNull { it?.elementCode == "Canceled" }
        // Falls back to the plain code when the dictionary has no translation
        val dictCode = canceledStatus?.langElementCode ?: "Canceled"
        val deleteDiscountFlow = with(viewModel) {
            discountRepository.deleteDiscount(
                clientAccountId = clientAccountProvider.fetchClientAccountId().toString(),
                discountStatus = dictCode,
                discountInfo
            ).onEach {

                // The save sits inside onEach, so it starts only after the delete flow emits and
                // runs once for each emitted value.
                val saveDiscountFlow = discountRepository.saveDiscount(
                    clientAccountId = clientAccountProvider.fetchClientAccountId().toString(),
                    discountId = discountId,
                    discountData = discountSaveInfo
                )

                // Because the save flow is collected inside onEach, the delete flow does not
                // continue until the save has finished.
                saveDiscountFlow
                    .onEach { result ->
                        when (result) {
                            is Either.Right -> {
                                if (result.value?.errors?.firstOrNull()?.code == "8E3132B") {
                                    onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_VALIDATIONS_ERROR)
                                } else {
                                    onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_ERROR)
                                }

                            }

                            is Either.Left -> {
                                onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_SUCCESS)
                            }
                        }
                    }
                    .retryIO()
                    .catch {
                        onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_ERROR)
                    }
                    .collect()

            }.retryIO()
        }

        // Exceptions that reach this catch, including ones thrown while setting up the nested
        // save, are logged and reported as DELETE_DISCOUNT_ERROR.
        deleteDiscountFlow
            .catch { throwable ->
                viewModel.logRepository.error(
                    message = String() + viewModel.javaClass.simpleName + "discountRepository.deleteDiscount",
                    throwable = throwable
                )

                onResult(DiscountViewModel.DiscountStatus.DELETE_DISCOUNT_ERROR)
            }
            .collect()
    }
}
