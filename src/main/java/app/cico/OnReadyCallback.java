/*
 * Listener that runs the owner's inject as soon as its context is available; inject itself keeps a
 * second call from injecting again.
 */
package app.cico;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OnReadyCallback implements OnContextAvailableListener {
    public final CicoActivityBase owner;

    public OnReadyCallback(CicoActivityBase cicoActivityBase) {
        this.owner = cicoActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        CicoActivityBase cicoActivityBase = this.owner;
        cicoActivityBase.inject();
    }
}
