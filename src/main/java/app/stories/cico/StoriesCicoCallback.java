package app.stories.cico;

import c.ActivityTask;

/**
 * Queued activity task whose only job is to trigger the owner's one-time injection.
 */
public final class StoriesCicoCallback implements ActivityTask {

    public final StoriesCicoActivityBase owner;

    public StoriesCicoCallback(StoriesCicoActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.inject();
    }
}
