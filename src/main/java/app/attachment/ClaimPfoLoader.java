package app.attachment;


import app.repository.ClaimRepository;
import app.repository.DownloadDictionary;

/**
 * Each call of invoke builds a new DownloadDictionary for "ClaimPFo" over claimDataSource and wraps it
 * in a Flow through asFlow().
 */
public final class ClaimPfoLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ClaimDetailsUseCase useCase;

    public ClaimPfoLoader(ClaimDetailsUseCase claimDetailsUseCase) {
        super(0);
        this.useCase = claimDetailsUseCase;
    }

    @Override
    public final Object invoke() {
        ClaimRepository claimRepository = this.useCase.claimDataSource;
        DownloadDictionary downloadDictionary = new DownloadDictionary(claimRepository, "ClaimPFo", null);
        return downloadDictionary.asFlow();
    }
}
