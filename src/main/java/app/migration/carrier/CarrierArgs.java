/*
 * Describes how to launch CarrierActivity: createIntent builds the intent and applies intentFlags
 * only when it is non-null and non-zero, while equals, hashCode and toString all work off that
 * single field.
 */
package app.migration.carrier;

import android.content.Context;
import android.content.Intent;

import app.account.AccountUtilsKt;
import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity;

public final class CarrierArgs implements ActivityIntentSource {

    /**
     * Final and initialised to null, so every instance carries null flags: all CarrierArgs are
     * equal to each other and hash to 0.
     */
    public final Integer intentFlags = null;

    public CarrierArgs() {
        this(0);
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent createIntent = IntentsKt.createIntent(context, "activity", context, CarrierActivity.class);
        Integer num = this.intentFlags;
        // Zero is treated like null; with the null flags held here no setFlags call is made and
        // the intent keeps its default flags.
        if (!Boolean.valueOf(num != null && num.intValue() != 0)) {
            num = null;
        }
        if (num != null) {
            createIntent.setFlags(num.intValue());
        }
        return createIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarrierArgs)) {
            return false;
        }
        if (Intrinsics.areEqual(this.intentFlags, ((CarrierArgs) obj).intentFlags)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.intentFlags;
        return (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return AccountUtilsKt.appendAndToString(new StringBuilder("CarrierArgs(intentFlags="),
                this.intentFlags, ')');
    }

    // The mask is ignored; the flags always stay unset.
    public CarrierArgs(int mask) {
    }
}
