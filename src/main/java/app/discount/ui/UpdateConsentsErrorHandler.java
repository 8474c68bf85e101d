package app.discount.ui;

import kotlin.ResultKt;

import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel;

/**
 * Three-argument suspend block run when updateConsents fails. It logs and returns unit without
 * rethrowing the error.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel$updateConsents$2$3", f = "DiscountConsentsViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateConsentsErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public UpdateConsentsErrorHandler(DiscountConsentsViewModel viewModel, kotlin.coroutines.Continuation<? super UpdateConsentsErrorHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A new instance is built for every failure. The collector and error arguments are not
        // passed on, so none of the error's details reach the log.
        return new UpdateConsentsErrorHandler(viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only the fixed message and the view model's class name are recorded.
        viewModel.getLogRepository().logError("updateConsents error", viewModel.className);
        return kotlin.Unit.INSTANCE;
    }

    public final DiscountConsentsViewModel viewModel;
}
