/*
 * Mutable record for one luggage row holding an id, a name, an icon resource id and an amount.
 * Equality and toString cover all four fields.
 */
package app.luggage2;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;



public final class Luggage {
    public int id;
    public String name;
    public int iconId;
    public int amount;

    /**
     * The name must be non-null, because Intrinsics.checkNotNullParameter throws otherwise; the
     * three ints accept any value.
     */
    public Luggage(String name, int id, int iconId, int amount) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.iconId = iconId;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Luggage)) {
            return false;
        }
        Luggage luggage = (Luggage) obj;
        return this.id == luggage.id && Intrinsics.areEqual(this.name, luggage.name) && this.iconId == luggage.iconId && this.amount == luggage.amount;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, folds in name and then iconId through HashUtils.mixHash,
        // and adds amount's hash last without mixing it.
        return Integer.hashCode(this.amount) + HashUtils.mixHash(this.iconId, HashUtils.mixHash(this.name, Integer.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Luggage(id=");
        sb2.append(this.id).append(", name=").append(this.name).append(", iconId=").append(this.iconId).append(", amount=");
        return sb2.append(this.amount).append(')').toString();
    }
}
