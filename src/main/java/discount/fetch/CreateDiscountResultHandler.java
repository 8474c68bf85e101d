/*
 * Maps the CommonEither result of creating a discount to a DiscountStatus passed to onResult.
 * Success gives SAVE_DISCOUNT_SUCCESS, and a Failure is mapped by the code of its first validation
 * error. create copies the result into a new handler and invoke runs that handler's body at once,
 * so each call works on its own result field.
 */
package discount.fetch;

import app.events.CoroutineUtils;
import app.model2.CommonEither;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.common.UnprocessableEntityResponse;

@DebugMetadata(c = "pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel$createDiscount$2", f = "DiscountViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateDiscountResultHandler extends SuspendLambda implements Function2 {
    public final Function1<DiscountViewModel.DiscountStatus, Unit> onResult;
    public Object result;

    public CreateDiscountResultHandler(Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.onResult = function1;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CreateDiscountResultHandler handler = new CreateDiscountResultHandler(continuation, this.onResult);
        handler.result = value;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CreateDiscountResultHandler) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        String code;
        CoroutineUtils.throwOnFailure(outcome);
        CommonEither either = (CommonEither) this.result;
        if (either instanceof CommonEither.Failure) {
            // A Failure's value must be an UnprocessableEntityResponse, or this cast throws
            // ClassCastException. Only the first error's code is examined. A null or empty errors
            // list, or a first error whose code is null, leaves code null and falls through to the
            // generic SAVE_DISCOUNT_ERROR.
            List<UnprocessableEntityResponse.Error> errors = ((UnprocessableEntityResponse) ((CommonEither.Failure) either).value).getErrors();
            if (errors != null) {
                UnprocessableEntityResponse.Error error = CollectionsKt.firstOrNull(errors);
                if (error != null) {
                    code = error.getCode();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }
            // Two specific codes map to their own validation statuses. For errors with codes
            // ["8E31141", "8E3132B"], only the first is read, giving
            // SAVE_DISCOUNT_VALIDATIONS_STUDENT_ONLY_ERROR.
            if (Intrinsics.areEqual((Object) code, (Object) "8E3132B")) {
                this.onResult.invoke(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_VALIDATIONS_ERROR);
            } else if (Intrinsics.areEqual((Object) code, (Object) "8E31141")) {
                this.onResult.invoke(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_VALIDATIONS_STUDENT_ONLY_ERROR);
            } else {
                this.onResult.invoke(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_ERROR);
            }
        } else if (either instanceof CommonEither.Success) {
            this.onResult.invoke(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_SUCCESS);
        }
        return Unit.INSTANCE;
    }
}
