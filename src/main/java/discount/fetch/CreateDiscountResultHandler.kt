package discount.fetch

import app.model2.Either
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.common.UnprocessableEntityResponse

/**
 * Turns the result of a create-discount call into one status for [onResult]: success, or the
 * validation error the server's first error code names, or the generic save error.
 */
class CreateDiscountResultHandler(
    private val onResult: (DiscountViewModel.DiscountStatus) -> Unit,
) : suspend (Either<Void?, UnprocessableEntityResponse?>) -> Unit {
    override suspend fun invoke(result: Either<Void?, UnprocessableEntityResponse?>) {
        when (result) {
            is Either.Left -> onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_SUCCESS)
            is Either.Right -> when (result.value?.errors?.firstOrNull()?.code) {
                "8E3132B" -> onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_VALIDATIONS_ERROR)
                "8E31141" -> onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_VALIDATIONS_STUDENT_ONLY_ERROR)
                else -> onResult(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_ERROR)
            }
        }
    }
}
