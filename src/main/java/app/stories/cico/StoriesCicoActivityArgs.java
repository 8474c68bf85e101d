/*
 * Immutable arguments for opening StoriesCicoActivity: optional intent flags and the
 * isCicoOtherMode boolean. Instances compare by value, and createIntent turns them into an Intent.
 */
package app.stories.cico;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;
import app.paging.BuilderAppender;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoActivity;

public final class StoriesCicoActivityArgs implements ActivityIntentSource {

    public final Integer intentFlags;
    public final boolean isCicoOtherMode;

    /**
     * Defaults to no flags and isCicoOtherMode false.
     */
    public StoriesCicoActivityArgs() {
        this(null, false);
    }

    public StoriesCicoActivityArgs(Integer intentFlags, boolean isCicoOtherMode) {
        this.intentFlags = intentFlags;
        this.isCicoOtherMode = isCicoOtherMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoriesCicoActivityArgs)) {
            return false;
        }
        StoriesCicoActivityArgs storiesCicoActivityArgs = (StoriesCicoActivityArgs) obj;
        return Intrinsics.areEqual(this.intentFlags, storiesCicoActivityArgs.intentFlags) && this.isCicoOtherMode == storiesCicoActivityArgs.isCicoOtherMode;
    }

    /**
     * Example: intentFlags 5 with isCicoOtherMode true gives 5*31+1 = 156. Null flags with false
     * gives 0.
     */
    public final int hashCode() {
        Integer num = this.intentFlags;
        int hashCode = num == null ? 0 : num.hashCode();
        return (hashCode * 31) + (this.isCicoOtherMode ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StoriesCicoActivityArgs(intentFlags=");
        sb.append(this.intentFlags);
        sb.append(", isCicoOtherMode=");
        return BuilderAppender.append(sb, this.isCicoOtherMode, ')');
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent intentCreateIntent = IntentsKt.createIntent(context, "activity", context, StoriesCicoActivity.class);
        Integer num = this.intentFlags;
        // Flags of null or 0 are never passed to setFlags, so a value of 0 does not clear flags
        // the Intent already has.
        if (!Boolean.valueOf(num != null && num.intValue() != 0).booleanValue()) {
            num = null;
        }
        if (num != null) {
            intentCreateIntent.setFlags(num.intValue());
        }
        // The boolean is written under this key on every Intent, including when it is false.
        intentCreateIntent.putExtra("IS_CICO_OTHER_MODE_ARG", this.isCicoOtherMode);
        return intentCreateIntent;
    }
}
