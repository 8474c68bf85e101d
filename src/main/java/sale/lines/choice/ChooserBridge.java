/*
 * Registers as a context-available listener for a LineChooserActivityBase and, when the context
 * arrives, calls that activity's inject so its component can receive it.
 */
package sale.lines.choice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChooserBridge implements OnContextAvailableListener {
    public final LineChooserActivityBase owner;

    public ChooserBridge(LineChooserActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
