package app.mainui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pl.fenteto.innompa.module.core.ui.main.MainViewModel;

/**
 * Launched by MapLayerToggleListener when the second layer check box (the POIs) changes: saves the
 * new state as the POIs map filter (SavePoisFilterCoroutine).
 */
public final class SecondLayerToggleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final boolean enabled;
    private CoroutineScope scope;
    private int label;

    public SecondLayerToggleTask(MainViewModel viewModel, boolean enabled, Continuation<? super SecondLayerToggleTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SecondLayerToggleTask task = new SecondLayerToggleTask(this.viewModel, this.enabled, (Continuation) completion);
        task.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SecondLayerToggleTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (new SavePoisFilterCoroutine(this.viewModel, this.enabled).run(this.scope, this) == suspended) {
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
