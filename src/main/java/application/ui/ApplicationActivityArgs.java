/*
 * Builds the launch Intent for ApplicationActivity and gives these arguments value semantics.
 * createIntent starts from IntentsKt.createIntent, applies intentFlags only when it is non-null
 * and non-zero, and writes categoryId under the "CATEGORY" extra. equals, hashCode and toString
 * all cover the same two fields, so two instances are equal exactly when both Integers match.
 */
package application.ui;

import android.content.Context;
import android.content.Intent;

import app.account.AccountUtilsKt;
import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.application.ApplicationActivity;

public final class ApplicationActivityArgs implements ActivityIntentSource {
    public final Integer intentFlags = null;
    public final Integer categoryId = null;

    // The argument is ignored; both values stay null.
    public ApplicationActivityArgs(int mask) {
    }

    public ApplicationActivityArgs() {
        this(0);
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, ApplicationActivity.class);
        Integer flags = intentFlags;
        // A null or zero flag value becomes null, so setFlags is skipped and the Intent keeps the
        // flags it already has.
        if (!Boolean.valueOf(flags != null && flags != 0).booleanValue()) {
            flags = null;
        }
        if (flags != null) {
            intent.setFlags(flags);
        }
        // The extra key is written even when categoryId is null.
        intent.putExtra("CATEGORY", categoryId);
        return intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationActivityArgs)) {
            return false;
        }
        ApplicationActivityArgs other = (ApplicationActivityArgs) obj;
        if (!Intrinsics.areEqual(this.intentFlags, other.intentFlags)) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryId, other.categoryId);
    }

    @Override
    public final int hashCode() {
        Integer num = this.intentFlags;
        // Null fields count as 0; for example intentFlags 2 and categoryId 5 give 2 * 31 + 5 = 67.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.categoryId;
        return hashCode + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ApplicationActivityArgs(intentFlags=");
        builder.append(this.intentFlags);
        builder.append(", categoryId=");
        return AccountUtilsKt.appendAndToString(builder, this.categoryId, ')');
    }
}
