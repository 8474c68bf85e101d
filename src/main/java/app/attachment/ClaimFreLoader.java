package app.attachment;

import nd.a1_2;

import app.repository.ClaimRepository;
import app.repository.DownloadDictionary;

/**
 * Same as ClaimPfoLoader except for the key "ClaimFRe". Each call of j builds a new wrapper.
 */
public final class ClaimFreLoader extends bd.m_2 implements ad.a_2 {
    public final ClaimDetailsUseCase useCase;

    public ClaimFreLoader(ClaimDetailsUseCase claimDetailsUseCase) {
        super(0);
        this.useCase = claimDetailsUseCase;
    }

    @Override
    public final Object j() {
        ClaimRepository claimRepository = this.useCase.claimDataSource;
        DownloadDictionary downloadDictionary = new DownloadDictionary(claimRepository, "ClaimFRe", null);
        return new a1_2<>(downloadDictionary);
    }
}
