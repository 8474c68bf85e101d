/*
 * Builds the Intent that opens AccountActivity, and gives this argument holder value equality,
 * hashing and a readable form, all based on the single intentFlags field.
 */
package app.account;

import android.content.Context;
import android.content.Intent;

import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import app.base2.ActivityIntentSource;

import pl.fenteto.innompa.module.core.ui.account.AccountActivity;

public final class AccountActivityArgs implements ActivityIntentSource {
    /**
     * The int argument is not stored; intentFlags is set to null whatever value is passed.
     */
    public AccountActivityArgs(int i) {
        this.intentFlags = null;
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent createIntent = IntentsKt.createIntent(context, "activity", context, AccountActivity.class);
        Integer num = this.intentFlags;
        // Flags are applied only when intentFlags is non-null and non-zero; a zero value is
        // treated like null, so the Intent keeps its default flags.
        if (!Boolean.valueOf(num != null && num.intValue() != 0).booleanValue()) {
            num = null;
        }
        if (num != null) {
            createIntent.setFlags(num.intValue());
        }
        return createIntent;
    }

    public AccountActivityArgs() {
        this(0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountActivityArgs)) {
            return false;
        }
        // Equality and hashCode use only intentFlags, with null hashing to 0, so instances built
        // by either constructor compare equal.
        return Intrinsics.areEqual(this.intentFlags, ((AccountActivityArgs) obj).intentFlags);
    }

    public int hashCode() {
        Integer num = this.intentFlags;
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    public String toString() {
        return AccountUtilsKt.appendAndToString(new StringBuilder("AccountActivityArgs(intentFlags="), this.intentFlags, ')');
    }

    public final Integer intentFlags;
}
