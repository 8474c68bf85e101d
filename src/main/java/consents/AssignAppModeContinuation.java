/*
 * Suspension state for PersonalizeAccountViewModel.assignAppMode. It holds the owning view model
 * and the value the call resumed with, and each resume re-enters assignAppMode with this same
 * object so the call can continue from where it stopped.
 */
package consents;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel;

@DebugMetadata(
        c = "pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel",
        f = "PersonalizeAccountViewModel.kt",
        l = {369,371},
        m = "assignAppMode"
)
public final class AssignAppModeContinuation
        extends ContinuationImpl {
    // view model kept across suspension points by assignAppMode
    public PersonalizeAccountViewModel savedViewModel;
    // Progress marker read and written by assignAppMode; invokeSuspend sets its top bit on each
    // resume.
    public int suspendState;
    // Value or failure the suspended call was resumed with, stored before assignAppMode is
    // re-entered.
    public Object result;
    // Owner passed back to the static assignAppMode on every resume.
    public final PersonalizeAccountViewModel viewModel;

    public AssignAppModeContinuation(PersonalizeAccountViewModel owner, Continuation<? super AssignAppModeContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = owner;
    }


    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // marks a resumed call so assignAppMode reuses this continuation
        this.suspendState |= 0x80000000;
        Object v = PersonalizeAccountViewModel.assignAppMode(this.viewModel, this);
        return v;
    }
}
