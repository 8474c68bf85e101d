/*
 * Click listener shared by the two buttons of BottomPermissionSheet; the action code passed in
 * picks the behaviour.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BottomPermissionClickListener implements View.OnClickListener {

    /**
     * 0 only dismisses the sheet; any other value opens the app's system settings page first.
     */
    public final int action;
    public final BottomPermissionSheet sheet;

    public BottomPermissionClickListener(BottomPermissionSheet bottomPermissionSheet, int i) {
        this.action = i;
        this.sheet = bottomPermissionSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BottomPermissionSheet bottomPermissionSheet = this.sheet;
                int defaultIndex = BottomPermissionSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bottomPermissionSheet, "this$0");
                bottomPermissionSheet.dismiss();
                return;
            default:
                BottomPermissionSheet bottomPermissionSheet2 = this.sheet;
                int defaultIndex2 = BottomPermissionSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bottomPermissionSheet2, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // If the sheet has no activity, the package part of the URI is null, but the
                // intent is still started.
                Context context = bottomPermissionSheet2.getActivity();
                // Builds a package: URI naming this app so the settings screen opens on its
                // details page.
                intent.setData(Uri.fromParts("package", context == null ? null : context.getPackageName(), null));
                bottomPermissionSheet2.startActivity(intent);
                // Dismisses after starting settings, so the sheet is already gone when the user
                // comes back.
                bottomPermissionSheet2.dismiss();
                return;
        }
    }
}
