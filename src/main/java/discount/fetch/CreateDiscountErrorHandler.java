/*
 * Runs when creating a discount fails. Each invoke builds a fresh handler holding the failure
 * cause and runs its body at once, ignoring the first argument. The body logs the cause through
 * the view model's log repository and then reports SAVE_DISCOUNT_ERROR through onResult, without
 * suspending.
 */
package discount.fetch;

import app.events.CoroutineUtils;
import app.events.ErrorUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;

@DebugMetadata(c = "pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel$createDiscount$3", f = "DiscountViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateDiscountErrorHandler extends SuspendLambda implements Function3 {
    // Set by invoke on the new handler before invokeSuspend reads it; on the instance the
    // constructor builds, it stays null.
    public Throwable error;
    public final DiscountViewModel model;
    public final Function1<DiscountViewModel.DiscountStatus, Unit> onResult;

    public CreateDiscountErrorHandler(DiscountViewModel discountViewModel, Function1<? super DiscountViewModel.DiscountStatus, Unit> function1, Continuation<? super CreateDiscountErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.model = discountViewModel;
        this.onResult = (Function1<DiscountViewModel.DiscountStatus, Unit>) function1;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        CreateDiscountErrorHandler handler = new CreateDiscountErrorHandler(this.model, this.onResult, (Continuation) continuation);
        handler.error = (Throwable) cause;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        // The message combines an empty string, the view model's simple class name and the label
        // "createDiscount". Logging comes before the callback, so the cause is recorded even if
        // onResult throws.
        this.model.getLogRepository().logError(ErrorUtils.buildMessage(new String(), this.model.getClass().getSimpleName(), "createDiscount"), this.error);
        this.onResult.invoke(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_ERROR);
        return Unit.INSTANCE;
    }
}
