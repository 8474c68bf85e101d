/*
 * Forwards the context-available event to owner.inject() and ignores the context. The owner's
 * handled flag stops it from binding twice.
 */
package app.ui.focus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChangePasswordCallback implements OnContextAvailableListener {

    public final ChangePasswordActivityBase owner;

    public ChangePasswordCallback(ChangePasswordActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
