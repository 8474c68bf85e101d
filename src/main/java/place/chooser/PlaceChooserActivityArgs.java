/*
 * Launch arguments for PlaceChooserActivity. The no-argument constructor always sets
 * remainingResponse to false and startPlace and destinationPlace to true. createIntent writes the
 * three flags as boolean extras, and equals, hashCode and toString treat the three flags as a
 * value.
 */
package place.chooser;

import android.content.Context;
import android.content.Intent;

import app.di2.IntentsKt;

import app.base2.ActivityIntentSource;

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;

public final class PlaceChooserActivityArgs implements ActivityIntentSource {
    public final boolean destinationPlace;

    public final boolean remainingResponse;

    public final boolean startPlace;

    public PlaceChooserActivityArgs() {
        this.remainingResponse = false;
        this.startPlace = true;
        this.destinationPlace = true;
    }

    @Override
    public Intent createIntent(Context context) {
        // The intent targeting PlaceChooserActivity comes from IntentsKt.createIntent; the three
        // flags are then added to it as extras.
        Intent intent = IntentsKt.createIntent(context, "activity", context, PlaceChooserActivity.class);
        // The string keys are what the receiving side must use to read the flags back.
        intent.putExtra("REMAINING_RESPONSE_ARG", this.remainingResponse);
        intent.putExtra("START_PLACE_ARG", this.startPlace);
        intent.putExtra("DESTINATION_PLACE_ARG", this.destinationPlace);
        return intent;
    }

    public boolean equals(Object other) {
        // The same instance skips the field checks and falls through to true.
        if (this != other) {
            if (!(other instanceof PlaceChooserActivityArgs)) return false;
            PlaceChooserActivityArgs placeChooserActivityArgs = (PlaceChooserActivityArgs) other;
            if (this.remainingResponse != placeChooserActivityArgs.remainingResponse) return false;
            if (this.startPlace != placeChooserActivityArgs.startPlace) return false;
            if (this.destinationPlace != placeChooserActivityArgs.destinationPlace) return false;
        }
        return true;
    }

    public int hashCode() {
        // Each flag counts as 1 or 0 and the three are combined with multiplier 31; the defaults
        // give (0*31+1)*31+1 = 32.
        boolean remainingResponse = this.remainingResponse;
        int remainingResponseInt = 1;
        int variables = remainingResponse ? 1 : 0;
        boolean startPlace = this.startPlace;
        int startPlaceInt = startPlace ? 1 : 0;
        boolean destinationPlace = this.destinationPlace;
        // remainingResponseInt starts at 1 and drops to 0 only when destinationPlace is false, so
        // it always ends up equal to destinationPlace's bit.
        if (!destinationPlace) {
            remainingResponseInt = destinationPlace ? 1 : 0;
        }
        return ((variables * 31 + startPlaceInt) * 31 + remainingResponseInt);
    }

    public String toString() {
        return "PlaceChooserActivityArgs(remainingResponse=" + this.remainingResponse + ", " +
                "startPlace=" + this.startPlace + ", destinationPlace=" + this.destinationPlace + ')';
    }
}
