/*
 * Describes how to open MyAccountActivity: createIntent builds the intent and applies optional
 * flags, while equals, hashCode and toString depend only on intentFlags, so two instances with the
 * same flags are interchangeable.
 */
package app.myaccount;

import android.content.Context;
import android.content.Intent;

import app.account.AccountUtilsKt;
import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;

public final class MyAccountActivityArgs implements ActivityIntentSource {

    /**
     * Optional intent flags; null and zero both mean no flags are set.
     */
    public final Integer intentFlags;

    public MyAccountActivityArgs() {
        this((Integer) null);
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, MyAccountActivity.class);
        Integer num = this.intentFlags;

        boolean booleanValue = false;
        // Flags are set only when present and nonzero: null or 0 leaves the intent's flags as
        // built, while a value such as 4 replaces them with 4.
        if (num != null) {
            if (num.intValue() != 0) {
                booleanValue = true;
            }
        }
        if (Boolean.valueOf(booleanValue).booleanValue()) {
            intent.setFlags(num.intValue());
        }
        return intent;
    }

    public MyAccountActivityArgs(Integer num) {
        this.intentFlags = num;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyAccountActivityArgs)) {
            return false;
        }
        MyAccountActivityArgs myAccountActivityArgs = (MyAccountActivityArgs) obj;
        return Intrinsics.areEqual(this.intentFlags, myAccountActivityArgs.intentFlags);
    }

    public int hashCode() {
        Integer num = this.intentFlags;
        // Null flags hash to 0, matching equals, which treats two null flags as equal.
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    public String toString() {
        return AccountUtilsKt.appendAndToString(
                new StringBuilder("MyAccountActivityArgs(intentFlags="), this.intentFlags, ')');
    }
}
