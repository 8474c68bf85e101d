/*
 * Registered by the ContractRow constructor, this listener has the activity inject itself once its
 * context becomes available.
 */
package app.cico.code;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CodeActivityReadyListener implements OnContextAvailableListener {
    public final ContractRow owner;

    public CodeActivityReadyListener(ContractRow owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // inject() sets its flag on the first run and returns early after that, so a repeated
        // callback does not inject twice.
        owner.inject();
    }
}
