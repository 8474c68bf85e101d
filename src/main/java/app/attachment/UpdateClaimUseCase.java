package app.attachment;

import pl.fenteto.module.network.repository.UserAccountRepository;

import repository.UpdateClaimRepository;

/**
 * UpdateClaimLambda reads claimOperations for the Pending case.
 */
public final class UpdateClaimUseCase {
    public final UpdateClaimRepository claimOperations;
    public final UserAccountRepository userAccounts;

    public UpdateClaimUseCase(UpdateClaimRepository updateClaimRepository, UserAccountRepository userAccountRepository) {
        this.claimOperations = updateClaimRepository;
        this.userAccounts = userAccountRepository;
    }
}
