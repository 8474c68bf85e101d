/*
 * Holds the arguments for starting CicoActivity and turns them into an Intent: the type string and
 * the other-mode flag go in as extras, and nonzero flags are applied. As a value class it
 * compares, hashes and prints all three fields.
 */
package app.cico;

import android.content.Context;
import android.content.Intent;

import app.paging.BuilderAppender;

import kotlin.jvm.internal.Intrinsics;

import app.di2.IntentsKt;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoActivity;

import app.base2.ActivityIntentSource;

import hashing.HashCombiner;

public final class CicoActivityArgs implements ActivityIntentSource {
    public final Integer intentFlags;
    public final String cicoType;
    public final boolean isCicoOtherMode;

    public CicoActivityArgs() {
        // Defaults: no intent flags, type "cico_type_gps", other mode off.
        this(null, "cico_type_gps", false);
    }

    public CicoActivityArgs(Integer intentFlags, String cicoType, boolean isCicoOtherMode) {
        Intrinsics.checkNotNullParameter(cicoType, "cicoType");
        this.intentFlags = intentFlags;
        this.cicoType = cicoType;
        this.isCicoOtherMode = isCicoOtherMode;
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent createIntent = IntentsKt.createIntent(context, "activity", context, CicoActivity.class);
        createIntent.putExtra("type_cico_key", this.cicoType);
        createIntent.putExtra("cico_other_tickets_mode", this.isCicoOtherMode);
        Integer num = this.intentFlags;
        // A zero flag value means no flags are set on the intent.
        if (!(num != null && num.intValue() != 0)) {
            num = null;
        }
        // Example: flags null or 0 leave the intent's flags untouched; flags 4 replace whatever
        // flags the intent had, since setFlags overwrites rather than adds.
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
        if (!(obj instanceof CicoActivityArgs)) {
            return false;
        }
        CicoActivityArgs cicoActivityArgs = (CicoActivityArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two args without flags match on this
        // field.
        if (!Intrinsics.areEqual(this.intentFlags, cicoActivityArgs.intentFlags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cicoType, cicoActivityArgs.cicoType)) {
            return false;
        }
        return this.isCicoOtherMode == cicoActivityArgs.isCicoOtherMode;
    }

    @Override
    public final int hashCode() {
        Integer num = this.intentFlags;
        // Mixes the same three fields that equals compares, so equal args give equal hashes; a
        // null flags value hashes as 0.
        return ((HashCombiner.combine(this.cicoType, (num == null ? 0 : num.hashCode()) * 31, 31)) + (this.isCicoOtherMode ? 1 : 0));
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("CicoActivityArgs(intentFlags=");
        b.append(this.intentFlags);
        b.append(", cicoType=");
        b.append(this.cicoType);
        b.append(", isCicoOtherMode=");
        return BuilderAppender.append(b, this.isCicoOtherMode, ')');
    }
}
