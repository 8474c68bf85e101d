/*
 * Arguments for opening UpdateAppVersionActivity, whose only state is an intent-flags mask; the
 * mask is applied to the created intent when nonzero, and equality, hashing and text all derive
 * from it.
 */
package app.updateversion;

import android.content.Context;
import android.content.Intent;

import app.account.AccountUtilsKt;

import app.base2.ActivityIntentSource;

import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.update_version.UpdateAppVersionActivity;

public final class UpdateAppVersionActivityArgs implements ActivityIntentSource {
    public final Integer intentFlags;

    public UpdateAppVersionActivityArgs(int mask) {
        this.intentFlags = Integer.valueOf(mask);
    }

    /**
     * Default mask 0, which createIntent treats as no flags to set.
     */
    public UpdateAppVersionActivityArgs() {
        this(0);
    }

    @Override  // app.base2.ActivityIntentSource
    public final Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, UpdateAppVersionActivity.class);
        Integer flags = this.intentFlags;
        // A 0 mask becomes null, so setFlags is skipped and the intent keeps the flags
        // IntentsKt.createIntent gave it; any nonzero mask replaces them, since setFlags
        // overwrites rather than adds.
        if(!Boolean.valueOf(((flags != null && flags != 0) ? true : false))) {
            flags = null;
        }
        if(flags != null) {
            intent.setFlags(flags.intValue());
        }
        return intent;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof UpdateAppVersionActivityArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.intentFlags, ((UpdateAppVersionActivityArgs)object).intentFlags);
    }

    @Override
    public final int hashCode() {
        Integer flags = this.intentFlags;
        // The mask itself is the hash, so equal masks hash equal; null would hash to 0.
        return flags == null ? 0 : ((int)flags);
    }

    @Override
    public final String toString() {
        return AccountUtilsKt.appendAndToString(new StringBuilder("UpdateAppVersionActivityArgs(intentFlags="), this.intentFlags, ')');
    }
}
