/*
 * Builds the Intent that starts MainActivity from optional intent flags and a login-intro switch,
 * and gives the pair value semantics through equals, hashCode and toString. createIntent applies
 * the flags only when they are non-null and non-zero. It always writes the switch under the extra
 * key showLoginIntroKey.
 */
package app.mainui;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class MainActivityArgs implements ActivityIntentSource {
    public final Integer intentFlags;
    public final boolean showLoginIntro;

    public MainActivityArgs() {
        this((Integer) null, false, 7);
    }

    /**
     * Bit mask i marks which arguments take defaults: bit 1 replaces num with null and bit 2
     * replaces z with false. The no-argument constructor passes 7, so both defaults apply and the
     * result has no flags and showLoginIntro false.
     */
    public MainActivityArgs(Integer num, boolean z, int i) {
        num = (i & 1) != 0 ? null : num;
        z = (i & 2) != 0 ? false : z;
        this.intentFlags = num;
        this.showLoginIntro = z;
    }

    @Override // app.base2.ActivityIntentSource
    public final Intent createIntent(Context context) {
        Intent intentCreateIntent = IntentsKt.createIntent(context, "activity", context, MainActivity.class);
        Integer num = this.intentFlags;
        // For example, intentFlags of null or 0 leaves the intent's flags unchanged, while any
        // other value replaces them through setFlags.
        Boolean boolValueOf = Boolean.valueOf(num != null && num.intValue() != 0);
        if (!boolValueOf.booleanValue()) {
            boolValueOf = null;
        }
        if (boolValueOf != null) {
            intentCreateIntent.setFlags(num);
        }
        intentCreateIntent.putExtra("showLoginIntroKey", this.showLoginIntro);
        return intentCreateIntent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainActivityArgs)) {
            return false;
        }
        MainActivityArgs mainActivityArgs = (MainActivityArgs) obj;
        if (!Intrinsics.areEqual(this.intentFlags, mainActivityArgs.intentFlags) || this.showLoginIntro != mainActivityArgs.showLoginIntro) {
            return false;
        }
        mainActivityArgs.getClass();
        return Intrinsics.areEqual((Object) null, (Object) null);
    }

    public final int hashCode() {
        Integer num = this.intentFlags;
        // Combines the flags hash, 0 when null, with the boolean as 1 or 0 using factor 31; for
        // example, null flags and true give (0*31+1)*31+0 = 31.
        return ((((num == null ? 0 : num.hashCode()) * 31) + (this.showLoginIntro ? 1 : 0)) * 31) + 0;
    }

    public final String toString() {
        // reminderEvent is always printed as null.
        return "MainActivityArgs(intentFlags=" + this.intentFlags + ", showLoginIntro=" + this.showLoginIntro + ", reminderEvent=" + ((Object) null) + ')';
    }
}
