/*
 * Error-logging step for assignAppMode. It receives a Throwable and records it through the view
 * model's log repository, under a tag built from the view model's simple class name and the text
 * assignAppMode. Each invoke creates a new instance that carries its own error, so separate
 * failures never share the error field.
 */
package consents;

import kotlin.ResultKt;
import app.events.ErrorUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel;

@DebugMetadata(
        c = "pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel$assignAppMode$3",
        f = "PersonalizeAccountViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AssignAppModeErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Filled by invoke from its second argument just before invokeSuspend reads it.
    public Throwable error;
    public final PersonalizeAccountViewModel viewModel;

    public AssignAppModeErrorHandler(PersonalizeAccountViewModel owner, Continuation<? super AssignAppModeErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.viewModel = owner;
    }


    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // The first argument is ignored, the second must be a Throwable or the cast fails, and the
        // third becomes the completion continuation.
        final AssignAppModeErrorHandler invokeSuspend = new AssignAppModeErrorHandler(viewModel, (Continuation<? super AssignAppModeErrorHandler>)o3);
        invokeSuspend.error = (Throwable)o2;
        return invokeSuspend.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(final Object obj) {
        // invoke passes Unit, so this does not throw on that path; the handler then returns Unit,
        // so the error is logged and not rethrown.
        ResultKt.throwOnFailure(obj);
        final Throwable error = this.error;
        this.viewModel.getLogRepository().recordError(ErrorUtils.formatLogMessage(new String(), viewModel.getClass().getSimpleName(), "assignAppMode"), error);
        return Unit.INSTANCE;
    }
}
