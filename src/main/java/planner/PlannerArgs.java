/*
 * Carries optional start and end places for the planner screen and turns them into an Intent for
 * PlannerActivity, each value under its own string extra. It behaves as a value type: equals,
 * hashCode and toString cover all four fields, and nulls compare equal. The five-argument
 * constructor takes a bit mask that forces chosen arguments to null. The no-argument constructor
 * passes mask 15, so all four fields start out null.
 */
package planner;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.di2.IntentsKt;

import app.base2.ActivityIntentSource;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity;

public final class PlannerArgs implements ActivityIntentSource {
    public final String startPlaceCoordinates;
    public final String startPlaceName;
    public final String endPlaceCoordinates;
    public final String endPlaceName;

    public PlannerArgs() {
        // 15 is binary 1111, so every bit is set and all four fields become null whatever is
        // passed.
        this(null, null, null, null, 15);
    }

    // Each set bit of mask selects the default (null) for the matching argument
    public PlannerArgs(
            String startPlaceCoordinates,
            String startPlaceName,
            String endPlaceCoordinates,
            String endPlaceName,
            int mask
    ) {
        // Bits 1, 2, 4 and 8 map to the four fields in order. For example, mask 12 (binary 1100)
        // keeps both start values and nulls both end values.
        this.startPlaceCoordinates = (mask & 1) != 0 ? null : startPlaceCoordinates;
        this.startPlaceName = (mask & 2) != 0 ? null : startPlaceName;
        this.endPlaceCoordinates = (mask & 4) != 0 ? null : endPlaceCoordinates;
        this.endPlaceName = (mask & 8) != 0 ? null : endPlaceName;
    }

    @Override
    public Intent createIntent(Context context) {
        // All four extras are put even when null, so the opened screen finds each key present with
        // a null value.
        Intent intent = IntentsKt.createIntent(context, "activity", context, PlannerActivity.class);
        intent.putExtra("START_PLACE_COORDINATES_ARG", startPlaceCoordinates);
        intent.putExtra("START_PLACE_NAME_ARG", startPlaceName);
        intent.putExtra("END_PLACE_COORDINATES_ARG", endPlaceCoordinates);
        intent.putExtra("END_PLACE_NAME_ARG", endPlaceName);
        return intent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlannerArgs)) return false;
        PlannerArgs that = (PlannerArgs) o;
        if (!Intrinsics.areEqual(startPlaceCoordinates, that.startPlaceCoordinates)) return false;
        if (!Intrinsics.areEqual(startPlaceName, that.startPlaceName)) return false;
        if (!Intrinsics.areEqual(endPlaceCoordinates, that.endPlaceCoordinates)) return false;
        return Intrinsics.areEqual(endPlaceName, that.endPlaceName);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31, a null field contributing 0, so args that
        // are equal under equals hash alike.
        int result = startPlaceCoordinates != null ? startPlaceCoordinates.hashCode() : 0;
        result = 31 * result + (startPlaceName != null ? startPlaceName.hashCode() : 0);
        result = 31 * result + (endPlaceCoordinates != null ? endPlaceCoordinates.hashCode() : 0);
        result = 31 * result + (endPlaceName != null ? endPlaceName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlannerActivityArgs(startPlaceCoordinates=" + startPlaceCoordinates +
                ", startPlaceName=" + startPlaceName +
                ", endPlaceCoordinates=" + endPlaceCoordinates +
                ", endPlaceName=" + endPlaceName +
                ')';
    }
}
