/*
 * Builds the Intent that opens TransactionActivity and acts as a value object over its one
 * property, intentFlags. intentFlags starts as null and is never assigned, so createIntent never
 * sets flags, all instances are equal, each hashes to 0 and each prints as
 * TransactionActivityArgs(intentFlags=null).
 */
package transaction;

import android.content.Context;
import android.content.Intent;

import app.account.AccountUtilsKt;
import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionActivity;

public final class TransactionActivityArgs implements ActivityIntentSource {
    public final Integer intentFlags = null;

    /**
     * The int argument is not stored; the no-argument constructor passes 0.
     */
    public TransactionActivityArgs(int i) {}

    public TransactionActivityArgs() {
        this(0);
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, 
            TransactionActivity.class
        );
        Integer flags = intentFlags;
        // Only non-zero flags are applied
        if (!Boolean.valueOf(flags != null && flags.intValue() != 0)) {
            flags = null;
        }
        if (flags != null) {
            intent.setFlags(flags);
        }
        return intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof TransactionActivityArgs)) {
            return false;
        }
        TransactionActivityArgs other = (TransactionActivityArgs) obj;
        // Intrinsics.areEqual counts two nulls as equal, so any two TransactionActivityArgs
        // compare equal while both flags are null.
        if (!Intrinsics.areEqual(intentFlags, other.intentFlags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer var = intentFlags;
        // A null flags value hashes to 0, which keeps hashCode consistent with equals.
        return var == null ? 0 : var.hashCode();
    }

    @Override
    public final String toString() {
        return AccountUtilsKt.appendAndToString(new StringBuilder("TransactionActivityArgs(intentFlags="), intentFlags, ')');
    }
}
