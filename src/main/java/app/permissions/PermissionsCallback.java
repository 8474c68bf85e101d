/*
 * Lets BasePermissionsActivity run inject once AndroidX reports a context; the activity registers
 * this listener in its constructor.
 */
package app.permissions;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PermissionsCallback implements OnContextAvailableListener {
    public final BasePermissionsActivity owner;

    public PermissionsCallback(BasePermissionsActivity basePermissionsActivity) {
        this.owner = basePermissionsActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.owner.inject();
    }
}
