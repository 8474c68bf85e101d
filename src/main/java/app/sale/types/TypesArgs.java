/*
 * Describes how to open TypesActivity. createIntent builds the Intent, applies intentFlags when
 * non-zero, and stores filters under the FILTERS_KEY extra, which works because DataFilters is
 * Parcelable. equals, hashCode and toString cover both fields.
 */
package app.sale.types;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;
import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity;

public final class TypesArgs implements ActivityIntentSource {
    public final Integer intentFlags;

    public final DataFilters filters;

    /**
     * Bit 2 of i replaces the passed filters with null. TypesArgs(f, 0) keeps f, while
     * TypesArgs(f, 2) and the no-argument form (mask 3) store null. intentFlags is null on every
     * path here.
     */
    public TypesArgs(DataFilters dataFilters, int i) {
        if ((i & 2) != 0) {
            dataFilters = null;
        }
        this.intentFlags = null;
        this.filters = dataFilters;
    }

    public TypesArgs() {
        this(null, 3);
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, TypesActivity.class);
        Integer num = this.intentFlags;
        // Null and 0 both leave the Intent's default flags untouched.
        if (Boolean.valueOf(num != null && num.intValue() != 0).booleanValue()) {
            intent.setFlags(num.intValue());
        }
        // A null filters value is still stored under the key.
        intent.putExtra("FILTERS_KEY", this.filters);
        return intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypesArgs)) {
            return false;
        }
        TypesArgs typesArgs = (TypesArgs) obj;
        if (!Intrinsics.areEqual(this.intentFlags, typesArgs.intentFlags)) {
            return false;
        }
        return Intrinsics.areEqual(this.filters, typesArgs.filters);
    }

    @Override
    public final int hashCode() {
        Integer num = this.intentFlags;
        // Same 31-multiplier fold as DataFilters, counting null as 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        DataFilters dataFilters = this.filters;
        return hashCode + (dataFilters != null ? dataFilters.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("TypesArgs(intentFlags=");
        b.append(this.intentFlags);
        b.append(", filters=");
        b.append(this.filters);
        b.append(')');
        return b.toString();
    }
}
