/*
 * Holds a fixed lookup from unit-of-measurement code strings to integers, together with the time
 * source DurationUpdater compares against. It also defines ValidityDates, a value pair of
 * validFrom and validTo strings. The map is built once in the constructor and is not changed
 * afterwards.
 */
package quamedex.utils;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.logarchive.TimeRepository;

public final class ProductDurations {

    public final Map<String, Integer> productDurations;
    public final TimeRepository timeRepository;

    public ProductDurations(TimeRepository timeRepository) {
        // A null time repository throws NullPointerException before any field is set.
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.timeRepository = timeRepository;
        var product71 = new Pair<>("71", 5);
        var product72 = new Pair<>("72", 11);
        var product77 = new Pair<>("77", 2);
        var product78 = new Pair<>("78", 12);
        var product80 = new Pair<>("80", 2);
        // The five keys are the same code strings DurationUpdater branches on.
        productDurations = MapsKt.mapOf(product71, product72, product77, product78, product80);
    }

    public static final class ValidityDates {
        public final String validFrom;
        public final String validTo;

        public ValidityDates(String validFrom, String validTo) {
            this.validFrom = validFrom;
            this.validTo = validTo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) { return true; }
            if (!(other instanceof ValidityDates)) { return false; }
            ValidityDates otherDates = (ValidityDates) other;
            if (!Intrinsics.areEqual(validFrom, otherDates.validFrom)) { return false; }
            return Intrinsics.areEqual(validTo, otherDates.validTo);
        }

        @Override
        public int hashCode() {
            // Null-safe hash with multiplier 31, consistent with equals over both fields.
            int result = validFrom != null ? validFrom.hashCode() : 0;
            result = 31 * result + (validTo != null ? validTo.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Dates(validFrom=" + validFrom + ", validTo=" + validTo + ')';
        }
    }
}
