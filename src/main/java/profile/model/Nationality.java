/*
 * Immutable pair of a nationality code and a string resource id with value equality: two instances
 * are equal when both value and stringRes match, and hashCode combines the same two fields.
 */
package profile.model;

import kotlin.jvm.internal.Intrinsics;

public final class Nationality {
    public final String value;
    public final int stringRes;

    public Nationality(String value, int stringRes) {
        this.value = value;
        this.stringRes = stringRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Nationality)) {
            return false;
        }

        Nationality other = (Nationality) obj;

        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }

        return this.stringRes == other.stringRes;
    }

    @Override
    public final int hashCode() {
        // value must be non-null here or hashCode throws; for example "POL" hashes to 79405, and
        // stringRes 7 then gives 79405 * 31 + 7 = 2461562.
        int result = value.hashCode();
        result = result * 31 + stringRes;
        return result;
    }

    @Override
    public final String toString() {
        return "Nationality(" +
                "value=" + this.value + ", " +
                "stringRes=" + this.stringRes +
                ')';
    }
}
