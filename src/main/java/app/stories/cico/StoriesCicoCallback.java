/*
 * Calls owner.inject() when the activity's context becomes available and ignores the context
 * itself. The owner's handled flag keeps later calls from binding again.
 */
package app.stories.cico;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class StoriesCicoCallback implements OnContextAvailableListener {

    public final StoriesCicoActivityBase owner;

    public StoriesCicoCallback(StoriesCicoActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        owner.inject();
    }
}
