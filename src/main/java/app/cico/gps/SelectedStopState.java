/*
 * Immutable value describing a chosen stop: a passing line that may be null, a required stop, a
 * user location and two positions. equals, hashCode and toString each cover all five fields, so
 * states with the same contents compare equal and hash alike.
 */
package app.cico.gps;

import android.location.Location;

import app.util.HashUtils;

import model.stop.ReducedStop;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;

public final class SelectedStopState {
    public final int nearestStopPosition;
    public final int passingLinePosition;
    public final PassingLine passingLine;
    public final Location userLocation;
    public final ReducedStop stop;

    public SelectedStopState(PassingLine passingLine, ReducedStop reducedStop, int i, int i2) {
        // A null stop is rejected here, and hashCode relies on that by calling stop.hashCode()
        // without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reducedStop, "stop");
        this.passingLine = passingLine;
        this.stop = reducedStop;
        // This constructor never sets userLocation, so it is null in every instance built here.
        this.userLocation = null;
        this.nearestStopPosition = i;
        this.passingLinePosition = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedStopState)) {
            return false;
        }
        SelectedStopState selectedStopState = (SelectedStopState) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.passingLine, selectedStopState.passingLine) || !kotlin.jvm.internal.Intrinsics.areEqual(this.stop, selectedStopState.stop) || !kotlin.jvm.internal.Intrinsics.areEqual(this.userLocation, selectedStopState.userLocation) || this.nearestStopPosition != selectedStopState.nearestStopPosition || this.passingLinePosition != selectedStopState.passingLinePosition) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PassingLine passingLine = this.passingLine;
        // A null passingLine or userLocation counts as 0. Example: null line, stop hash 5 and null
        // location give (5+0)*31 = 155, then (155+0)*31 = 4805 passed to mixHash.
        int iHashCode = (this.stop.hashCode() + ((passingLine == null ? 0 : passingLine.hashCode()) * 31)) * 31;
        Location location = this.userLocation;
        // Integer.hashCode returns passingLinePosition itself, which is added to the mixHash
        // result.
        return Integer.hashCode(this.passingLinePosition) + HashUtils.mixHash(this.nearestStopPosition, (iHashCode + (location != null ? location.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        // The last field and the closing parenthesis go to ToStringFormatter.finish instead of
        // being appended here.
        return format.ToStringFormatter.finish(new StringBuilder("Selected(passingLine=").append(this.passingLine).append(", stop=").append(this.stop)
                .append(", userLocation=").append(this.userLocation).append(", nearestStopPosition=").append(this.nearestStopPosition)
                .append(", passingLinePosition="), this.passingLinePosition, ')');
    }

    // Accessors in the form the check-in fragments read the state.

    public final PassingLine getPassingLine() {
        return passingLine;
    }

    public final ReducedStop getStop() {
        return stop;
    }

    public final Location getUserLocation() {
        return userLocation;
    }

    public final int getNearestStopPosition() {
        return nearestStopPosition;
    }

    public final int getPassingLinePosition() {
        return passingLinePosition;
    }
}
