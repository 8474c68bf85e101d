/*
 * Zero-argument function that, on each invoke, builds a new cold flow which fetches claim
 * documents for the stored ids. The flow runs GetClaimDocumentsCoroutine over the use case's
 * claimDataSource. Nothing is fetched until that flow is collected.
 */
package app.attachment;


import java.util.List;


import app.repository.ClaimRepository;
import app.repository.GetClaimDocumentsCoroutine;

/**
 * documentIds is stored as given and checked only when invoke runs. The result is passed to FlowKt.flowOn with
 * claimRepository.dispatcher.
 */
public final class ClaimDocumentsLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final List<Integer> documentIds;
    /**
     * Only its claimDataSource is read, and only when invoke runs, so the repository in use is the
     * one present at that time.
     */
    public final ClaimDetailsUseCase useCase;

    public ClaimDocumentsLoader(ClaimDetailsUseCase claimDetailsUseCase, List<Integer> documentIds) {
        super(0);
        this.useCase = claimDetailsUseCase;
        this.documentIds = documentIds;
    }

    @Override
    public final Object invoke() {
        ClaimRepository claimRepository = this.useCase.claimDataSource;
        List<Integer> documentIds = this.documentIds;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentIds, "documentIds");
        GetClaimDocumentsCoroutine coroutine = new GetClaimDocumentsCoroutine(documentIds, claimRepository, null);
        // Runs upstream on the repository's own dispatcher, not on the use case's preferences
        // dispatcher.
        return kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(coroutine), claimRepository.dispatcher);
    }
}
