package app.attachment;

import app.events.w0_2;

import java.util.List;

import nd.a1_2;

import app.repository.ClaimRepository;
import app.repository.GetClaimDocumentsCoroutine;

/**
 * documentIds is stored as given and checked only when j runs. The result is passed to w0_2.z with
 * claimRepository.dispatcher.
 */
public final class ClaimDocumentsLoader extends bd.m_2 implements ad.a_2 {
    public final List<Integer> documentIds;
    public final ClaimDetailsUseCase useCase;

    public ClaimDocumentsLoader(ClaimDetailsUseCase claimDetailsUseCase, List<Integer> documentIds) {
        super(0);
        this.useCase = claimDetailsUseCase;
        this.documentIds = documentIds;
    }

    @Override
    public final Object j() {
        ClaimRepository claimRepository = this.useCase.claimDataSource;
        List<Integer> documentIds = this.documentIds;
        bd.l_2.f(documentIds, "documentIds");
        GetClaimDocumentsCoroutine coroutine = new GetClaimDocumentsCoroutine(documentIds, claimRepository, null);
        return w0_2.z(new a1_2<>(coroutine), claimRepository.dispatcher);
    }
}
