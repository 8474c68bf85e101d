/*
 * Describes how to start IntroActivity: optional intent flags and an onboarding flag. createIntent
 * builds the intent, applies the flags only when they are non-null and nonzero, and passes
 * onboarding as an extra. equals, hashCode and toString cover both fields, so two args objects
 * with the same values are interchangeable.
 */
package app.intro;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.intro.IntroActivity;

public final class IntroActivityArgs implements ActivityIntentSource {
    public final Integer intentFlags;
    public final Boolean onboarding;

    public IntroActivityArgs() {
        // Mask 3 has bit 2 set, so onboarding becomes FALSE.
        this(null, 3);
    }

    public IntroActivityArgs(Boolean bool, int i2) {
        // Bit 2 of the mask replaces the passed value with FALSE; otherwise bool is kept as given,
        // null included.
        Boolean bool2 = (i2 & 2) != 0 ? Boolean.FALSE : bool;
        this.intentFlags = null;
        this.onboarding = bool2;
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, IntroActivity.class);
        Integer num = this.intentFlags;
        // Flags are applied only for a non-null, nonzero value; 0 is treated the same as null and
        // leaves the intent's flags untouched.
        Boolean valueOf = Boolean.valueOf(num != null && num.intValue() != 0);
        if (!valueOf.booleanValue()) {
            valueOf = null;
        }
        if (valueOf != null) {
            intent.setFlags(num);
        }
        // The extra key is read from a newly constructed IntroActivity instance; onboarding is
        // passed as the boxed value, so it may be null.
        intent.putExtra(new IntroActivity().onboardingExtraKey, this.onboarding);
        return intent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroActivityArgs)) {
            return false;
        }
        IntroActivityArgs introActivityArgs = (IntroActivityArgs) obj;
        return Intrinsics.areEqual(this.intentFlags, introActivityArgs.intentFlags) && Intrinsics.areEqual(this.onboarding, introActivityArgs.onboarding);
    }

    public final int hashCode() {
        Integer num = this.intentFlags;
        // Standard 31-multiplier combination; a null field contributes 0, which agrees with equals
        // treating two nulls as equal.
        int hash = num != null ? num.hashCode() : 0;
        Boolean bool = this.onboarding;
        return (hash * 31) + (bool != null ? bool.hashCode() : 0);
    }

    public final String toString() {
        return "IntroActivityArgs(intentFlags=" + this.intentFlags + ", onboarding=" + this.onboarding + ')';
    }
}
