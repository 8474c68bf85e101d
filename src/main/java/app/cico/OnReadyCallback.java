package app.cico;

import activity.ActivityTask;

/**
 * Injects its owner activity when the context becomes available. inject guards against repeated
 * calls.
 */
public final class OnReadyCallback implements ActivityTask {
    public final CicoActivityBase owner;

    public OnReadyCallback(CicoActivityBase cicoActivityBase) {
        this.owner = cicoActivityBase;
    }

    @Override
    public final void onReady() {
        CicoActivityBase cicoActivityBase = this.owner;
        cicoActivityBase.inject();
    }
}
