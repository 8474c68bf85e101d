/*
 * Dialog button listener that opens a system settings screen, chosen by the kind given at
 * construction. Kind 0 opens the location-source settings; every other kind opens the app-details
 * page of the application that owns the context. The clicked button index and the dialog itself
 * are not read.
 */
package app.location;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the target screen. Only 0 differs; 1, 2, 3 and any other value behave the same.
     */
    public final int kind;
    public final Context context;

    public SettingsClickListener(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each branch first throws if the captured context is null, then starts its settings
        // activity through that context.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.context, "$activityContext");
                // Uses the platform's location-source settings action with no data.
                this.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.context, "$context");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package name comes from the application context, so the URI names this app;
                // for a package called a.b it reads package:a.b.
                intent.setData(Uri.fromParts("package", this.context.getApplicationContext().getPackageName(), null));
                this.context.startActivity(intent);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.context, "$context");
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", this.context.getApplicationContext().getPackageName(), null));
                this.context.startActivity(intent2);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.context, "$context");
                Intent intent3 = new Intent();
                intent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent3.setData(Uri.fromParts("package", this.context.getApplicationContext().getPackageName(), null));
                this.context.startActivity(intent3);
                return;
            // The default branch repeats the app-details behaviour, so an unknown kind still leads
            // to the app's settings page.
            default:
                Intrinsics.checkNotNullParameter(this.context, "$context");
                Intent intent4 = new Intent();
                intent4.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent4.setData(Uri.fromParts("package", this.context.getApplicationContext().getPackageName(), null));
                this.context.startActivity(intent4);
                return;
        }
    }
}
