/*
 * Value object describing how to open LoginActivity: optional intent flags plus a logout switch.
 * createIntent builds the launching Intent. It applies the flags only when they are non-null and
 * non-zero, and it always writes logout under the extra key logoutKey. equals, hashCode and
 * toString cover both fields.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;

import app.di2.IntentsKt;

import app.paging.BuilderAppender;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity;

public final class LoginActivityArgs implements ActivityIntentSource {
    /**
     * Null means no flags reach the intent, and createIntent treats 0 the same way.
     */
    public final Integer intentFlags;
    public final boolean logout;

    public LoginActivityArgs() {
        // Mask 3 has bit 2 set, so the no-argument form gives intentFlags null and logout false.
        this(3, false);
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent createIntent = IntentsKt.createIntent(context, "activity", context, LoginActivity.class);
        Integer num = this.intentFlags;
        // Folds 0 into null so setFlags is skipped in both cases; a value such as 4 passes through
        // and is set on the intent.
        if (!Boolean.valueOf(num != null && num.intValue() != 0).booleanValue()) {
            num = null;
        }
        if (num != null) {
            createIntent.setFlags(num.intValue());
        }
        createIntent.putExtra("logoutKey", this.logout);
        return createIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginActivityArgs)) {
            return false;
        }
        LoginActivityArgs loginActivityArgs = (LoginActivityArgs) obj;
        if (!Intrinsics.areEqual(this.intentFlags, loginActivityArgs.intentFlags)) {
            return false;
        }
        return this.logout == loginActivityArgs.logout;
    }

    @Override
    public final int hashCode() {
        Integer num = this.intentFlags;
        // Null flags hash as 0. The flags hash is multiplied by 31 before the logout bit is added,
        // so flags 4 with logout true gives 4*31+1 = 125.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        boolean logoutValue = this.logout;
        int logoutHash = logoutValue ? 1 : 0;
        if (logoutValue) {
            logoutHash = 1;
        }
        return hashCode + logoutHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LoginActivityArgs(intentFlags=");
        builder.append(this.intentFlags);
        builder.append(", logout=");
        return BuilderAppender.append(builder, this.logout, ')');
    }

    public LoginActivityArgs(Integer intentFlags, boolean logout) {
        this.intentFlags = intentFlags;
        this.logout = logout;
    }

    // Default-argument mask: intentFlags is always null, bit 2 replaces logout with false.
    public LoginActivityArgs(int defaultsMask, boolean logout) {
        this(null, (defaultsMask & 2) != 0 ? false : logout);
    }
}
