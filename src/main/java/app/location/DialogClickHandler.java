/*
 * Click listener whose type picks one of three actions on its target. Type 0 posts AUTHORIZE to a
 * BiometricController, type 1 lets a PermissionsDispatcher request proceed, and any other type
 * opens this app's system settings page using a dialog builder's context.
 */
package app.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionRequest;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                BiometricController this$0 = (BiometricController) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.state.postValue(BiometricController.BiometricState.AUTHORIZE);
                return;
            case 1:
                PermissionRequest request = (PermissionRequest) this.target;
                Intrinsics.checkNotNullParameter(request, "$request");
                // proceed() continues the pending permission request, so the system permission
                // dialog follows this click.
                request.proceed();
                return;
            default:
                AlertDialog.Builder this_apply = (MaterialAlertDialogBuilder) this.target;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a package: URI carrying the application's package name,
                // which the app-details settings action needs in order to open this app's page.
                intent.setData(Uri.fromParts("package", this_apply.getContext().getApplicationContext().getPackageName(), null));
                this_apply.getContext().startActivity(intent);
                return;
        }
    }
}
