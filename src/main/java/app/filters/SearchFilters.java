/*
 * Holds the settings for a journey search: all four transport modes switched on, maxTransfers 0,
 * sort key "departure", and a minimum transfer time read from a string array resource at
 * construction. The fields are public and mutable, so callers change them directly after building
 * the object.
 */
package app.filters;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import pl.fenteto.innompa.m2go.R;

public final class SearchFilters {
    public Context context;
    public int maxTransfers;
    public boolean showBus;
    public boolean showTram;
    public boolean showMetro;
    public boolean showTrain;
    public int minTransferTime;
    public String sortBy;

    public SearchFilters(Context context) {
        this.context = context;
        this.maxTransfers = 0;
        this.showBus = true;
        this.showTram = true;
        this.showMetro = true;
        this.showTrain = true;
        // Must run after context is assigned, since the read goes through this.context; moved
        // above that assignment it would hit a null context.
        this.minTransferTime = this.readMinTransferTime();
        this.sortBy = "departure";
    }

    // First entry of the min transfer time array as a number, or 1 if it is missing or not a number.
    public final int readMinTransferTime() {
        String[] minTimes = this.context.getResources().getStringArray(R.array.skup_filters_min_transfer_time);
        Intrinsics.checkExpressionValueIsNotNull(minTimes, "context.resources.getStr…ilters_min_transfer_time)");
        Integer minTimeInt = null;
        String minTimeStr = null;
        if (0 <= minTimes.length - 1) minTimeStr = minTimes[0];
        if (minTimeStr != null) {
            Integer result = StringsKt.toIntOrNull(minTimeStr);
            if (result != null) minTimeInt = result;
        }
        return minTimeInt != null ? minTimeInt : 1;
    }
}
