/*
 * Holds the suspension state of AnonymousAccountViewModel.assignAppMode: the value delivered on
 * resume and an integer state, chained to the caller's continuation given to the constructor.
 * invokeSuspend stores the result, flags the state and feeds this object back into assignAppMode,
 * so the function continues from the stored state instead of starting over.
 */
package anonymous.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel", f = "AnonymousAccountViewModel.kt", l = {180}, m = "assignAppMode")
public final class AssignAppModeContinuation extends ContinuationImpl {

    public final AnonymousAccountViewModel model;

    public Object result;
    public int state;
    public AnonymousAccountViewModel viewModel;

    public AssignAppModeContinuation(AnonymousAccountViewModel model, Continuation<? super AssignAppModeContinuation> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.state |= Integer.MIN_VALUE;
        return AnonymousAccountViewModel.assignAppMode(model, this);
    }
}
