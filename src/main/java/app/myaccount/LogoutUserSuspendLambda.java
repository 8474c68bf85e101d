/*
 * Coroutine body that logs the current user out through the view model's user manager. create
 * makes a fresh instance bound to the given continuation, and invoke runs that instance's
 * invokeSuspend once; the body never suspends, so it finishes in that single step.
 */
package app.myaccount;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel;
import kotlin.ResultKt;

@DebugMetadata(
        f = "MyAccountViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel$logoutUser$1"
)
public final class LogoutUserSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyAccountViewModel viewModel;

    public LogoutUserSuspendLambda(MyAccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogoutUserSuspendLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LogoutUserSuspendLambda) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, so logout runs only on a
        // successful resume.
        ResultKt.throwOnFailure($result);
        viewModel.userManager.logout();

        return Unit.INSTANCE;
    }
}
