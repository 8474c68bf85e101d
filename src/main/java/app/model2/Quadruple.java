/*
 * Immutable tuple of four nullable values of independent types, compared field by field and
 * printed with each field named. Its one constructor accepts four ArrayList arguments and stores
 * them under the type parameters A to D.
 */
package app.model2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * A generic data class containing four values.
 *
 * @property first First value.
 * @property second Second value.
 * @property third Third value.
 * @property fourth Fourth value.
 */
public final class Quadruple<A, B, C, D> {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Quadruple)) {
            return false;
        }
        Quadruple<?, ?, ?, ?> otherQuadruple = (Quadruple<?, ?, ?, ?>) other;
        // Fields are compared in order, and the first unequal one ends the check.
        if (!Intrinsics.areEqual(this.first, otherQuadruple.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, otherQuadruple.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, otherQuadruple.third)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fourth, otherQuadruple.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A firstValue = this.first;
        // Folds as ((first*31 + second)*31 + third)*31 + fourth, with each null field adding 0, so
        // four nulls hash to 0.
        int result = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        B secondValue = this.second;
        result = (result + (secondValue == null ? 0 : secondValue.hashCode())) * 31;
        C thirdValue = this.third;
        result = (result + (thirdValue == null ? 0 : thirdValue.hashCode())) * 31;
        D fourthValue = this.fourth;
        return result + (fourthValue != null ? fourthValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Quadruple(first=");
        builder.append(this.first).append(", second=");
        builder.append(this.second).append(", third=");
        builder.append(this.third).append(", fourth=");
        builder.append(this.fourth).append(')');
        return builder.toString();
    }

    public Quadruple(ArrayList first, ArrayList second, ArrayList third, ArrayList fourth) {
        // These casts are unchecked because generics are erased, so no type is verified here. A
        // mismatch with A to D only shows as a ClassCastException where a field is used as its
        // declared type argument.
        this.first = (A) first;
        this.second = (B) second;
        this.third = (C) third;
        this.fourth = (D) fourth;
    }
}
