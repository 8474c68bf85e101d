package app.notlogged;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.not_logged.NotLoggedMyAccountActivity;

/**
 * Launch arguments for NotLoggedMyAccountActivity, the account screen a user without a session
 * sees in place of MyAccountActivity. equals and hashCode depend only on intentFlags.
 */
public final class NotLoggedArgs implements ActivityIntentSource {

    public final Integer intentFlags;

    public NotLoggedArgs(Integer intentFlags) {
        this.intentFlags = intentFlags;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, NotLoggedMyAccountActivity.class);
        // As in the other launch arguments: null or 0 keeps the intent's own flags, and any other
        // value replaces them.
        if (intentFlags != null && intentFlags.intValue() != 0) {
            intent.setFlags(intentFlags.intValue());
        }
        return intent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotLoggedArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.intentFlags, ((NotLoggedArgs) obj).intentFlags);
    }

    public int hashCode() {
        return intentFlags == null ? 0 : intentFlags.hashCode();
    }

    public String toString() {
        return "NotLoggedArgs(intentFlags=" + intentFlags + ')';
    }
}
