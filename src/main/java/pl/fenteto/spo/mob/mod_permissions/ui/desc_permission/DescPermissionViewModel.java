/*
 * Holds the queue of permission description fragments waiting to be shown; DescPermissionActivity
 * fills it and drains it from the front, one fragment per call.
 */
package pl.fenteto.spo.mob.mod_permissions.ui.desc_permission;

import androidx.fragment.app.Fragment;

import app.viewmodel2.BaseViewModel;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DescPermissionViewModel extends BaseViewModel {
    /**
     * A raw list whose insertion order is the display order; takeNextFragment casts each element
     * to Fragment, so anything else added here would fail there.
     */
    public ArrayList pendingPermissions;

    public DescPermissionViewModel() {
        super();
        pendingPermissions = new ArrayList();
    }

    // Removes and returns the first pending fragment, or null when none are left.
    public final Fragment takeNextFragment() {
        if (!pendingPermissions.isEmpty()) {
            Fragment permission = (Fragment) CollectionsKt.first(pendingPermissions);
            ArrayList pendingPermissions = this.pendingPermissions;
            Intrinsics.checkNotNullParameter(pendingPermissions, "<this>");
            if (pendingPermissions.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Removing index 0 shifts the rest forward; for example, [location, camera] becomes
            // [camera] after location is returned.
            pendingPermissions.remove(0);
            return permission;
        }
        return null;
    }
}
