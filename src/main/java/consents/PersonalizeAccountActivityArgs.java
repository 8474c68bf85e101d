/*
 * Launch arguments for PersonalizeAccountActivity, turned into an Intent by createIntent; the
 * anonymous flag decides both an extra and the step count the screen receives. equals, hashCode
 * and toString all cover both fields, so two argument objects with the same values are
 * interchangeable.
 */
package consents;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;

public final class PersonalizeAccountActivityArgs
    implements ActivityIntentSource {
    public final Integer intentFlags;
    public final boolean isAnonymousAccount;

    public PersonalizeAccountActivityArgs() {
        // Mask 3 has the value-2 bit set, so this constructor always yields isAnonymousAccount
        // false.
        this(3, false);
    }

    // Bit 2 of the mask selects the default (false) for isAnonymousAccount; intentFlags is always null.
    public PersonalizeAccountActivityArgs(int defaultsMask, boolean isAnonymousAccount_) {
        // Example: mask 0 with true keeps true, while mask 2 or 3 forces false whatever is passed.
        boolean anonymous = ((defaultsMask & 2) != 0) ? false : isAnonymousAccount_;
        this.intentFlags = null;
        this.isAnonymousAccount = anonymous;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent result = IntentsKt.createIntent(context, "activity", context, PersonalizeAccountActivity.class);
        // The anonymous extra is written only when the flag is true, so an Intent for a
        // non-anonymous account has no such extra at all.
        Boolean isAnonymousAccount = this.isAnonymousAccount ? Boolean.TRUE : null;
        if(isAnonymousAccount != null) {
            result.putExtra("EXTRA_IS_ANONYMOUS_ACCOUNT", true);
        }
        // Anonymous accounts get 2 steps and all others get 4.
        result.putExtra("EXTRA_MAX_STEPS", (this.isAnonymousAccount ? 2 : 4));
        Boolean hasFlags = this.intentFlags != null && this.intentFlags.intValue() != 0 ? Boolean.TRUE : null;
        if(hasFlags != null) {
            result.setFlags(this.intentFlags.intValue());
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PersonalizeAccountActivityArgs)) {
            return false;
        }
        // Intrinsics.areEqual compares the two Integers by value, and two nulls count as equal.
        if(!Intrinsics.areEqual(this.intentFlags, ((PersonalizeAccountActivityArgs)other).intentFlags)) {
            return false;
        }
        return this.isAnonymousAccount == (((PersonalizeAccountActivityArgs)other).isAnonymousAccount);
    }

    @Override
    public int hashCode() {
        // Example: null intentFlags gives 0 times 31 plus 1 for an anonymous account, which is 1;
        // intentFlags 5 with a non-anonymous account gives 155.
        return ((this.isAnonymousAccount ? 1 : 0)) + ((this.intentFlags == null ? 0 : this.intentFlags.hashCode())) * 0x1F;
    }

    @Override
    public String toString() {
        return "PersonalizeAccountActivityArgs(intentFlags=" + this.intentFlags + ", isAnonymousAccount=" + this.isAnonymousAccount + ")";
    }
}
