/*
 * Suspend lambda that turns each ClaimSubmitHandler.SubmitResult event into a flow. invoke goes
 * through create, which copies the use case and request into a new instance holding the event, and
 * then runs invokeSuspend at once. Failure passes through unchanged in substance, while Pending
 * builds a Task that sends the stored ClaimOperationsRequest through the use case's
 * claimOperations handler.
 */
package app.attachment;



import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimOperationsRequest;

import repository.Task;
import app.repository.ClaimSubmitHandler;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.core.use_case.UpdateClaimUseCase$invoke$1", f = "UpdateClaimUseCase.kt", l = {}, m = "invokeSuspend")
public final class UpdateClaimLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Set only by create, so each instance handles exactly one event.
    public Object event;
    public final ClaimOperationsRequest request;
    public final UpdateClaimUseCase useCase;

    public UpdateClaimLambda(UpdateClaimUseCase updateClaimUseCase, ClaimOperationsRequest claimOperationsRequest, kotlin.coroutines.Continuation<? super UpdateClaimLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.useCase = updateClaimUseCase;
        this.request = claimOperationsRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        UpdateClaimLambda updateClaimLambda = new UpdateClaimLambda(this.useCase, this.request, (kotlin.coroutines.Continuation) continuation);
        updateClaimLambda.event = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) updateClaimLambda;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // The cast runs before any branch, so an event that isn't a SubmitResult throws
        // ClassCastException here.
        return ((UpdateClaimLambda) (Object) create((ClaimSubmitHandler.SubmitResult) event, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, so this throws only when a failed Result is resumed into the lambda.
        kotlin.ResultKt.throwOnFailure(result);
        ClaimSubmitHandler.SubmitResult submitResult = (ClaimSubmitHandler.SubmitResult) this.event;
        // A Failure is passed on as a new Failure with the same error, wrapped in FlowKt.flowOf, and no
        // request is sent.
        if (submitResult instanceof ClaimSubmitHandler.SubmitResult.Failure) {
            ClaimSubmitHandler.SubmitResult.Failure failure = (ClaimSubmitHandler.SubmitResult.Failure) submitResult;
            return kotlinx.coroutines.flow.FlowKt.flowOf(new ClaimSubmitHandler.SubmitResult.Failure(failure.error));
        }
        // Only Pending reaches the update. Any other subtype throws NoWhenBranchMatchedException.
        if (!(submitResult instanceof ClaimSubmitHandler.SubmitResult.Pending)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        ClaimSubmitHandler updateClaimRepository = this.useCase.claimOperations;
        ClaimOperationsRequest claimOperationsRequest = this.request;
        // Dereferences the handler, so a null claimOperations throws NullPointerException before
        // the request is checked.
        updateClaimRepository.getClass();
        // A null request fails here, when the Pending event arrives, reported under the name
        // "body".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(claimOperationsRequest, "body");
        // A new Task is built for each Pending event and runs through FlowKt.flowOn with the repository's
        // scope.
        return kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(new Task(updateClaimRepository, claimOperationsRequest, null)), updateClaimRepository.scope);
    }
}
