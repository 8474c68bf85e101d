/*
 * Bundles the arguments for opening TripActivity and turns them into an Intent. The constructor
 * applies a default to each argument whose mask bit is set, and createIntent writes each field as
 * an extra under a fixed key.
 */
package app.trip.ui;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.transactions2.OfflineVehiclepositionData;
import app.transactions2.TripData;
import app.di2.IntentsKt;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;

public final class TripActivityArgs implements ActivityIntentSource {
    public final Integer intentFlags;
    public final TripData lineCode;
    public final OfflineVehiclepositionData offlineValidData;
    public final boolean otherTicketsMode;
    public final String tripCode;
    public final int tripMode;

    // mask bits mark the arguments that fall back to their defaults
    public TripActivityArgs(int tripMode, TripData lineCode, String tripCode, OfflineVehiclepositionData offlineValidData, boolean otherTicketsMode, int mask) {
        this.intentFlags = null;
        // Bit 2 gives trip mode 1, bits 4, 8 and 16 give null, bit 32 gives false, and bit 1 is
        // not read; for example, mask 6 keeps only tripCode, offlineValidData and otherTicketsMode
        // as passed.
        this.tripMode = (mask & 2) != 0 ? 1 : tripMode;
        this.lineCode = (mask & 4) != 0 ? null : lineCode;
        this.tripCode = (mask & 8) != 0 ? null : tripCode;
        this.offlineValidData = (mask & 16) != 0 ? null : offlineValidData;
        this.otherTicketsMode = (mask & 32) != 0 ? false : otherTicketsMode;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, TripActivity.class);
        intent.putExtra("trip_mode_key", this.tripMode);
        // A null lineCode, tripCode or offlineValidData is still written, as a null extra under
        // its key.
        intent.putExtra("trip_line_code_key", this.lineCode);
        intent.putExtra("trip_code_key", this.tripCode);
        intent.putExtra("offline_valid_data_key", this.offlineValidData);
        intent.putExtra("cico_other_tickets_mode", this.otherTicketsMode);
        Integer num = this.intentFlags;
        // Flags are set only for a non-null, non-zero intentFlags; otherwise the intent keeps
        // whatever flags createIntent gave it.
        if (Boolean.valueOf(num != null && num.intValue() != 0).booleanValue()) {
            intent.setFlags(num.intValue());
        }
        return intent;
    }
}
