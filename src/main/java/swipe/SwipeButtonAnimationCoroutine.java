/*
 * Runs swipeButtonAnimation for one SwipeButton as a two-argument suspend lambda whose state lives
 * in label. create stores the launch value in scope, and invokeSuspend casts it to CoroutineScope
 * when passing it on, so the value handed to invoke or create must be a CoroutineScope. invoke
 * starts a fresh instance with Unit. A call that suspended is resumed later into case 1, which
 * rethrows a failure or finishes with Unit.
 */
package swipe;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;

/**
 * The coroutine SwipeButton launches for its label: it runs swipeButtonAnimation (the label
 * alternating between the button text and the release hint) until its scope is cancelled.
 */
@DebugMetadata(c = "swipe.SwipeButtonAnimationCoroutine", f = "SwipeButtonAnimationCoroutine.kt", l = {}, m = "invokeSuspend")
public final class SwipeButtonAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SwipeButton button;
    public Object scope;
    public int label;

    public SwipeButtonAnimationCoroutine(SwipeButton button, Continuation<? super SwipeButtonAnimationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.button = button;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SwipeButtonAnimationCoroutine coroutine = new SwipeButtonAnimationCoroutine(this.button, (Continuation) completion);
        // Kept for invokeSuspend, which hands it to swipeButtonAnimation; an instance built only
        // through the constructor has it null.
        coroutine.scope = value;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SwipeButtonAnimationCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Advanced before the call, so a resume after suspension skips the call and only
                // checks the delivered result.
                this.label = 1;
                if (SwipeButtonAnimationCoroutineKt.swipeButtonAnimation((CoroutineScope) this.scope, this.button, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
