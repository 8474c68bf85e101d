/*
 * Wraps a list of tariff strings as a value object whose equality, hash and text form depend only
 * on that list.
 */
package app.filter2;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DataFilters {

    public final List<String> tariffs;

    public DataFilters(List<String> tariffs) {
        // The list is kept by reference, so later changes to it alter equality and hash.
        this.tariffs = tariffs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataFilters)) return false;

        DataFilters other = (DataFilters) o;
        // Intrinsics.areEqual treats two null lists as equal.
        if (!Intrinsics.areEqual(this.tariffs, other.tariffs)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return tariffs.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("DataFilters(tariffs=").append(tariffs).append(')').toString();
    }

}
