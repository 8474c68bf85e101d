/*
 * Keeps a Context and, during construction, reads five filter value arrays from its resources.
 * These arrays cover maximum distance, maximum walk time, walk speed, minimum transfer time and
 * maximum number of transfers. From each array an entry at a fixed index (1, 2, 1, 1 and 2) is
 * read only when the array is long enough. A missing array resource makes getStringArray throw,
 * which aborts construction.
 */
package filter.values;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class FilterValuesLoader {
    public Context context;

    public FilterValuesLoader(Context context) {
        this.context = context;

        // Default entries are looked up but not kept.
        String[] stringArray0 = context.getResources().getStringArray(R.array.filters_max_distance_values);
        Intrinsics.checkNotNullExpressionValue(stringArray0, "context.resources.getStr\u2026ters_max_distance_values)");
        // The test 1 <= length - 1 holds only for arrays of at least two entries, and 2 <= length
        // - 1 only for at least three. A shorter array is skipped rather than causing an
        // ArrayIndexOutOfBoundsException.
        if (1 <= stringArray0.length - 1) {
            String value = stringArray0[1];
        }

        String[] stringArray1 = this.context.getResources().getStringArray(R.array.filters_max_walk_time_values);
        Intrinsics.checkNotNullExpressionValue(stringArray1, "context.resources.getStr\u2026ers_max_walk_time_values)");
        if (2 <= stringArray1.length - 1) {
            String value = stringArray1[2];
        }

        String[] stringArray2 = this.context.getResources().getStringArray(R.array.filters_walk_speed_values);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "context.resources.getStr\u2026ilters_walk_speed_values)");
        if (1 <= stringArray2.length - 1) {
            String value = stringArray2[1];
        }

        String[] stringArray3 = this.context.getResources().getStringArray(R.array.filters_min_time_for_transfer);
        Intrinsics.checkNotNullExpressionValue(stringArray3, "context.resources.getStr\u2026rs_min_time_for_transfer)");
        if (1 <= stringArray3.length - 1) {
            String value = stringArray3[1];
        }

        String[] stringArray4 = this.context.getResources().getStringArray(R.array.filters_max_amount_of_transfer);
        Intrinsics.checkNotNullExpressionValue(stringArray4, "context.resources.getStr\u2026s_max_amount_of_transfer)");
        if (2 <= stringArray4.length - 1) {
            String value = stringArray4[2];
        }
    }
}
