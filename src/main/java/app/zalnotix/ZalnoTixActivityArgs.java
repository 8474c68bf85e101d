/*
 * Builds the Intent that opens ZalnoTixActivity for ActivityIntentSource callers, applying
 * intentFlags only when they are set and non-zero; equals, hashCode and toString all depend on
 * that single field.
 */
package app.zalnotix;

import android.content.Context;
import android.content.Intent;

import app.account.AccountUtilsKt;
import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.blocked_carrier.ZalnoTixActivity;

/**
 * Describes how to start ZalnoTixActivity. Two instances are equal exactly when their
 * intentFlags are equal, with null equal to null.
 */
public final class ZalnoTixActivityArgs implements ActivityIntentSource {
    /**
     * Nullable; null and 0 both mean that no flags are set on the intent.
     */
    public final Integer intentFlags;

    public ZalnoTixActivityArgs() {
        this(0);
    }

    public ZalnoTixActivityArgs(int n) {
        this.intentFlags = null;
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, ZalnoTixActivity.class);
        Integer n2 = this.intentFlags;
        // Example: intentFlags null or 0 yields null, and the intent keeps its default flags; any
        // other value goes to setFlags, which replaces rather than adds to existing flags.
        Object v0 = !Boolean.valueOf(n2 != null && n2 != 0) ? null : n2;
        if(v0 != null) {
            intent.setFlags(((int)v0));
        }
        return intent;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        return object0 instanceof ZalnoTixActivityArgs ? Intrinsics.areEqual(this.intentFlags, ((ZalnoTixActivityArgs)object0).intentFlags) : false;
    }

    @Override
    public final int hashCode() {
        Integer n = this.intentFlags;
        // null hashes to 0, matching equals, where two null fields count as equal.
        return n == null ? 0 : n.hashCode();
    }

    @Override
    public final String toString() {
        return AccountUtilsKt.appendAndToString(new StringBuilder("ZalnoTixActivityArgs(intentFlags="), this.intentFlags, ')');
    }
}
