/*
 * Listener that calls the owning activity's inject when the context becomes available; the
 * activity's injected flag absorbs repeat calls.
 */
package app.regulation;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class UpdateRegulationsActivityCallback implements OnContextAvailableListener {
    public final UpdateRegulationsActivityBase owner;

    public UpdateRegulationsActivityCallback(UpdateRegulationsActivityBase updateRegulationsActivityBase) {
        this.owner = updateRegulationsActivityBase;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.owner.inject();
    }
}
