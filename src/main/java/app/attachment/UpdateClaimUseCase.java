/*
 * Holds the ClaimSubmitHandler that UpdateClaimLambda reads to send claim requests, plus a
 * UserAccountRepository. It has no methods of its own.
 */
package app.attachment;

import pl.fenteto.module.network.repository.UserAccountRepository;

import app.repository.ClaimSubmitHandler;

public final class UpdateClaimUseCase {
    public final ClaimSubmitHandler claimOperations;
    public final UserAccountRepository userAccounts;

    public UpdateClaimUseCase(ClaimSubmitHandler updateClaimRepository, UserAccountRepository userAccountRepository) {
        this.claimOperations = updateClaimRepository;
        this.userAccounts = userAccountRepository;
    }
}
