/*
 * Declares one accessor that hands back a ClaimRequest2 from an implementing host.
 */
package app.claim2;

import app.claim.model.ClaimRequest2;

public interface LorveZoHost {
    ClaimRequest2 getHostFragment();
}
