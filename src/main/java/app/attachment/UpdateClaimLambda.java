package app.attachment;

import app.events.w0_2;

import nd.a1_2;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimOperationsRequest;

import repository.Task;
import repository.UpdateClaimRepository;

/**
 * Maps one submit result either to a result flow or to the update task.
 */
@vc.e_2(c = "pl.fenteto.innompa.module.core.use_case.UpdateClaimUseCase$invoke$1", f = "UpdateClaimUseCase.kt", l = {}, m = "invokeSuspend")
public final class UpdateClaimLambda extends vc.h_2 implements ad.p_2 {
    public Object event;
    public final ClaimOperationsRequest request;
    public final UpdateClaimUseCase useCase;

    public UpdateClaimLambda(UpdateClaimUseCase updateClaimUseCase, ClaimOperationsRequest claimOperationsRequest, tc.d_2<? super UpdateClaimLambda> continuation) {
        // Arity 2: the event plus the continuation.
        super(2, (tc.d_2) continuation);
        this.useCase = updateClaimUseCase;
        this.request = claimOperationsRequest;
    }

    @Override
    public final tc.d_2<pc.j_2> create(Object value, tc.d_2<?> continuation) {
        // Each event gets its own instance, so the event field is never shared between calls.
        UpdateClaimLambda updateClaimLambda = new UpdateClaimLambda(this.useCase, this.request, (tc.d_2) continuation);
        updateClaimLambda.event = value;
        return (tc.d_2<pc.j_2>) (tc.d_2) updateClaimLambda;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        return ((UpdateClaimLambda) (Object) create((UpdateClaimRepository.SubmitResult) event, (tc.d_2) continuation)).invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w0_2.L(result);
        UpdateClaimRepository.SubmitResult submitResult = (UpdateClaimRepository.SubmitResult) this.event;
        // A Failure is passed on as a new Failure with the same error, wrapped in nd.i_2, and no
        // request is sent.
        if (submitResult instanceof UpdateClaimRepository.SubmitResult.Failure) {
            UpdateClaimRepository.SubmitResult.Failure failure = (UpdateClaimRepository.SubmitResult.Failure) submitResult;
            return new nd.i_2(new UpdateClaimRepository.SubmitResult.Failure(failure.error));
        }
        // Only Pending reaches the update. Any other subtype throws d1.f_2.
        if (!(submitResult instanceof UpdateClaimRepository.SubmitResult.Pending)) {
            throw new d1.f_2();
        }
        UpdateClaimRepository updateClaimRepository = this.useCase.claimOperations;
        ClaimOperationsRequest claimOperationsRequest = this.request;
        updateClaimRepository.getClass();
        bd.l_2.f(claimOperationsRequest, "body");
        // A new Task is built for each Pending event and runs through w0_2.z with the repository's
        // scope.
        return w0_2.z(new a1_2<>(new Task(updateClaimRepository, claimOperationsRequest, null)), updateClaimRepository.scope);
    }
}
