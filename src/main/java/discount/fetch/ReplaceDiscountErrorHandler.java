/*
 * Handles a failure. Each invoke creates a fresh handler carrying the cause and runs its body
 * immediately, ignoring the first argument. The body logs the cause through the view model's log
 * repository, labelled with the view model's simple class name and the
 * dictionaryRepository.dictionary(listOf("DiscStat")) text, then reports
 * GET_DICTSTAT_DICTIONARY_ERROR through onResult.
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

@DebugMetadata(c = "pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel$replaceDiscount$3", f = "DiscountViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReplaceDiscountErrorHandler extends SuspendLambda implements Function3 {
    // Filled in by invoke on the new handler; on the instance the constructor builds, it stays
    // null.
    public Throwable error;
    public final DiscountViewModel model;
    public final Function1<DiscountViewModel.DiscountStatus, Unit> onResult;

    public ReplaceDiscountErrorHandler(DiscountViewModel discountViewModel, Function1<? super DiscountViewModel.DiscountStatus, Unit> function1, Continuation<? super ReplaceDiscountErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.model = discountViewModel;
        this.onResult = (Function1<DiscountViewModel.DiscountStatus, Unit>) function1;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        ReplaceDiscountErrorHandler handler = new ReplaceDiscountErrorHandler(this.model, this.onResult, (Continuation) continuation);
        handler.error = (Throwable) cause;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        // Logging precedes the callback, so the cause is recorded even if onResult throws.
        this.model.getLogRepository().logError(ErrorUtils.buildMessage(new String(), this.model.getClass().getSimpleName(), "dictionaryRepository.dictionary(listOf(\"DiscStat\"))"), this.error);
        this.onResult.invoke(DiscountViewModel.DiscountStatus.GET_DICTSTAT_DICTIONARY_ERROR);
        return Unit.INSTANCE;
    }
}
