/*
 * Builds the Intent that opens SubscriptionActivity and gives value-based equals, hashCode and
 * toString over intentFlags. intentFlags starts as null and neither constructor assigns it, so
 * createIntent sets no flags and all instances compare equal. createIntent would apply flags only
 * when intentFlags is non-null and non-zero.
 */
package app.subscription;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import pl.fenteto.innompa.module.core.ui.subscription.SubscriptionActivity;

public final class SubscriptionActivityArgs implements ActivityIntentSource {

    public final Integer intentFlags = null;

    public SubscriptionActivityArgs(int flags) {
    }

    public SubscriptionActivityArgs() {
        this(0);
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, SubscriptionActivity.class);
        Integer num = intentFlags;
        // Example: null or 0 gives false, which becomes null, so setFlags is skipped; a value of 4
        // would be set as 4.
        Boolean valueOf = Boolean.valueOf(num != null && num.intValue() != 0);
        if (!valueOf.booleanValue()) {
            valueOf = null;
        }
        if (valueOf != null) {
            intent.setFlags(num.intValue());
        }
        return intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionActivityArgs)) {
            return false;
        }
        // areEqual is null-safe, so two null intentFlags count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.intentFlags, ((SubscriptionActivityArgs) obj).intentFlags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.intentFlags;
        // Null hashes to 0, which keeps hashCode consistent with equals.
        return num == null ? 0 : num.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SubscriptionActivityArgs(intentFlags=");
        // A null intentFlags prints as "null", giving
        // "SubscriptionActivityArgs(intentFlags=null)".
        builder.append(this.intentFlags);
        builder.append(')');
        return builder.toString();
    }
}
