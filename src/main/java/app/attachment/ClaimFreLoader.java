/*
 * Zero-argument function whose invoke builds a new DownloadDictionary for "ClaimFRe" over the use
 * case's claimDataSource and returns its asFlow() result. The repository is read at invoke time.
 */
package app.attachment;


import app.repository.ClaimRepository;
import app.repository.DownloadDictionary;

public final class ClaimFreLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ClaimDetailsUseCase useCase;

    public ClaimFreLoader(ClaimDetailsUseCase claimDetailsUseCase) {
        super(0);
        this.useCase = claimDetailsUseCase;
    }

    @Override
    public final Object invoke() {
        ClaimRepository claimRepository = this.useCase.claimDataSource;
        DownloadDictionary downloadDictionary = new DownloadDictionary(claimRepository, "ClaimFRe", null);
        return downloadDictionary.asFlow();
    }
}
