/*
 * Builds the Intent that opens CloseAccountActivity and behaves as a value type over a single
 * nullable flags field. createIntent, equals, hashCode and toString all depend only on
 * intentFlags.
 */
package app.closeaccount;

import android.content.Context;
import android.content.Intent;

import app.account.AccountUtilsKt;
import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountActivity;

public final class CloseAccountArgs implements ActivityIntentSource {
    public final Integer intentFlags;

    public CloseAccountArgs() {
        this(0);
    }

    @Override // app.base2.ActivityIntentSource
    public final Intent createIntent(Context context) {
        Intent createIntent = IntentsKt.createIntent(context, "activity", context, CloseAccountActivity.class);
        Integer num = this.intentFlags;
        // Flags are applied only when they are non-null and non-zero. Null or 0 leaves the
        // intent's flags untouched, while a value such as 4 is set as is.
        if (!Boolean.valueOf(num != null && num.intValue() != 0).booleanValue()) {
            num = null;
        }
        if (num != null) {
            createIntent.setFlags(num.intValue());
        }
        return createIntent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseAccountArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.intentFlags, ((CloseAccountArgs) obj).intentFlags);
    }

    public final int hashCode() {
        Integer num = this.intentFlags;
        // Null flags hash to 0, which matches equals treating two instances with null flags as
        // equal.
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    public final String toString() {
        // The printed label reads CloseAccountActivityArgs, not the class name.
        return AccountUtilsKt.appendAndToString(new StringBuilder("CloseAccountActivityArgs(intentFlags="), this.intentFlags, ')');
    }

    public CloseAccountArgs(int i) {
        this.intentFlags = null;
    }
}
