/*
 * Predicate that is true when a zone's code equals the code of the zone captured at construction,
 * with two null codes counting as a match. A null argument throws from the parameter check.
 */
package app.zenmezo;

import app.transactions2.Zone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SameCodeMatcher extends Lambda<Boolean> implements Function1<Zone, Boolean> {
    public final Zone target;

    public SameCodeMatcher(Zone zone) {
        super(1);
        this.target = zone;
    }

    @Override
    public final Boolean invoke(Zone zone) {
        Zone zone2 = zone;
        Intrinsics.checkNotNullParameter(zone2, "it");
        return Boolean.valueOf(Intrinsics.areEqual(zone2.code, this.target.code));
    }
}
