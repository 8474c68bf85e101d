/*
 * Runs as the body of a flow: it receives the FlowCollector and makes one call to
 * sendClaimContentUpdate with that collector, the handler and the request, passing itself as the
 * continuation. create copies the captured handler and request into a fresh instance and stores
 * the collector there. invoke builds that instance and starts it with Unit. invokeSuspend is a
 * two-state machine: state 0 makes the call, and state 1 handles the resumption after the call
 * suspends.
 */
package repository;

import app.repository.ClaimSubmitHandler;
import app.repository.UpdateClaimContentLambdaKt;

import kotlinx.coroutines.flow.FlowCollector;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimOperationsRequest;

/**
 * The flow body of a claim update: sends the request through the repository's claim operations
 * call and emits the SubmitResult (Pending on success, Failure on an HTTP error).
 */
public final class Task extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create; it holds the collector that the update call emits into.
     */
    public Object collector;
    /**
     * 0 means the call has not been made yet and 1 means it has; any other value means resume was
     * called without invoke.
     */
    public int label;
    public final ClaimSubmitHandler repository;
    public final ClaimOperationsRequest request;

    public Task(ClaimSubmitHandler claimSubmitHandler, ClaimOperationsRequest claimOperationsRequest, kotlin.coroutines.Continuation<? super Task> continuation) {
        // Arity 2: the collector plus the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.repository = claimSubmitHandler;
        this.request = claimOperationsRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each invocation gets its own instance, so every collection has its own label and
        // collector, while the handler and request are shared.
        Task task = new Task(this.repository, this.request, (kotlin.coroutines.Continuation) continuation);
        task.collector = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) task;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((Task) (Object) create(collector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The label is set before the call so that a resumption after suspension lands in
                // case 1 and does not send the update again.
                this.label = 1;
                Object sent = UpdateClaimContentLambdaKt.sendClaimContentUpdate(
                        (FlowCollector<ClaimSubmitHandler.SubmitResult>) this.collector, this.repository, this.request, this);
                // When the call suspends, the marker is passed up and the outcome arrives later
                // through a resume into case 1.
                if (sent == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resumption, result carries the call's outcome, and a failure there is
                // rethrown into the flow.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
