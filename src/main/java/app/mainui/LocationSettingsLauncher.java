/*
 * A callback taking a String and a Bundle that opens the system location source settings screen
 * from a PerformActionBottomSheet; the contents of the key and the bundle are never read.
 */
package app.mainui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import app.ui.fragment.PerformActionBottomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationSettingsLauncher extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final PerformActionBottomSheet host;

    public LocationSettingsLauncher(PerformActionBottomSheet performActionBottomSheet) {
        super(2);
        this.host = performActionBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(String str, Bundle bundle) {
        invoke2(str, bundle);
        return Unit.INSTANCE;
    }

    public final void invoke2(String str, Bundle bundle) {
        // Both arguments must be non-null even though neither is used; a null makes
        // checkNotNullParameter throw before the settings screen is opened.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Settings.ACTION_LOCATION_SOURCE_SETTINGS is the platform action for the location
        // settings screen, and the intent is started from the host bottom sheet.
        this.host.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
