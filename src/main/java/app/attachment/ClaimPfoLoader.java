package app.attachment;

import nd.a1_2;

import app.repository.ClaimRepository;
import app.repository.DownloadDictionary;

/**
 * Each call of j builds a new DownloadDictionary for "ClaimPFo" over claimDataSource and wraps it
 * in a1_2.
 */
public final class ClaimPfoLoader extends bd.m_2 implements ad.a_2 {
    public final ClaimDetailsUseCase useCase;

    public ClaimPfoLoader(ClaimDetailsUseCase claimDetailsUseCase) {
        super(0);
        this.useCase = claimDetailsUseCase;
    }

    @Override
    public final Object j() {
        ClaimRepository claimRepository = this.useCase.claimDataSource;
        DownloadDictionary downloadDictionary = new DownloadDictionary(claimRepository, "ClaimPFo", null);
        return new a1_2<>(downloadDictionary);
    }
}
