/*
 * Describes how to start the update-regulations activity: createIntent builds the intent for it
 * and applies intentFlags when they are set, and the class compares, hashes and prints by that one
 * field.
 */
package app.regulation;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity;

public final class UpdateRegulationsActivityArgs implements ActivityIntentSource {
    /**
     * Fixed at null by its initializer and not assigned by either constructor.
     */
    public final Integer intentFlags = null;

    public UpdateRegulationsActivityArgs(int i) {
    }

    public UpdateRegulationsActivityArgs() {
        this(0);
    }

    @Override // app.base2.ActivityIntentSource
    public final Intent createIntent(Context context) {
        Intent createIntent = IntentsKt.createIntent(context, "activity", context, UpdateRegulationsActivity.class);
        // null or zero flags leave the intent's flags untouched
        Integer num = (this.intentFlags != null && this.intentFlags.intValue() != 0) ? this.intentFlags : null;
        if (num != null) {
            // setFlags replaces any flags already on the intent rather than adding to them.
            createIntent.setFlags(num.intValue());
        }
        return createIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateRegulationsActivityArgs)) {
            return false;
        }
        // Only intentFlags is compared, so any two instances with the same flags are equal.
        return Intrinsics.areEqual(this.intentFlags, ((UpdateRegulationsActivityArgs) obj).intentFlags);
    }

    @Override
    public final int hashCode() {
        Integer num = this.intentFlags;
        // A null value hashes to 0, which matches equals treating two nulls as equal.
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateRegulationsActivityArgs(intentFlags=");
        sb.append(this.intentFlags);
        sb.append(')');
        return sb.toString();
    }
}
