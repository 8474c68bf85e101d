/*
 * Adapts a ClaimFragment to LorveZoHost by delegating each getHostFragment call to buildClaimForm
 * on the wrapped claim fragment.
 */
package app.category;

import app.claim.ClaimFragment;
import app.claim.model.ClaimRequest2;
import app.claim2.LorveZoHost;

public final class ClaimProvider implements LorveZoHost {
    public final ClaimFragment claimFragment;

    public ClaimProvider(ClaimFragment claimFragment) {
        this.claimFragment = claimFragment;
    }

    @Override
    public final ClaimRequest2 getHostFragment() {
        int i = ClaimFragment.NO_REQUEST;
        return this.claimFragment.buildClaimForm();
    }
}
