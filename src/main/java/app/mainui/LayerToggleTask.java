package app.mainui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launched by MapLayerToggleListener when a layer check box changes: runs the save step it is
 * given, which stores the box's new state as its map filter (SaveStopsFilterCoroutine for the
 * first layer, SavePoisFilterCoroutine for the second, SaveVehiclesFilterCoroutine for the third).
 */
public final class LayerToggleTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /** One save step: the run of a Save*FilterCoroutine built with the new state. */
    public interface SaveStep {
        Object run(CoroutineScope scope, Continuation<? super Unit> completion);
    }

    public final SaveStep saveStep;
    private CoroutineScope scope;
    private int label;

    public LayerToggleTask(SaveStep saveStep, Continuation<? super LayerToggleTask> completion) {
        super(2, (Continuation) completion);
        this.saveStep = saveStep;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LayerToggleTask task = new LayerToggleTask(this.saveStep, (Continuation) completion);
        task.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LayerToggleTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (this.saveStep.run(this.scope, this) == suspended) {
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
