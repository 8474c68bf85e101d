/*
 * Describes how to launch LockedAppActivity: a cause value passed as the cause_arg extra and
 * optional intent flags, with value equality. The constructor's second argument is a mask in which
 * bit 2 replaces the cause with 1.
 */
package app.ui.lockedapp;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.di2.IntentsKt;
import app.base2.ActivityIntentSource;
import pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity;

public final class LockedAppActivityArgs implements ActivityIntentSource {
	public final Integer intentFlags;
	public final int cause;

	/**
	 * intentFlags is always null here. For example, (0, 3) has bit 2 set, so cause becomes 1,
	 * while (5, 0) keeps cause 5.
	 */
	public LockedAppActivityArgs(int i, int i2) {
		i = (i2 & 2) != 0 ? 1 : i;
		this.intentFlags = null;
		this.cause = i;
	}

	public LockedAppActivityArgs() {
		this(0, 3);
	}

	@Override
	public final Intent createIntent(Context context) {
		Intent intent = IntentsKt.createIntent(context, "activity", context, LockedAppActivity.class);
		intent.putExtra("cause_arg", this.cause);
		Integer num = this.intentFlags;
		// Flags are only applied when set and non-zero
		Boolean valueOf = Boolean.valueOf(num != null && num.intValue() != 0);
		// With the constructors shown, intentFlags is null, so the intent keeps its default flags.
		if (!valueOf.booleanValue()) {
			valueOf = null;
		}
		if (valueOf != null) {
			intent.setFlags(num.intValue());
		}
		return intent;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LockedAppActivityArgs)) {
			return false;
		}
		LockedAppActivityArgs lockedAppActivityArgs = (LockedAppActivityArgs) obj;
		return Intrinsics.areEqual(this.intentFlags, lockedAppActivityArgs.intentFlags) && this.cause == lockedAppActivityArgs.cause;
	}

	@Override
	public final int hashCode() {
		Integer num = this.intentFlags;
		// Null flags hash to 0, so the result is just cause, for example 1 for the default args.
		return Integer.hashCode(this.cause) + ((num == null ? 0 : num.hashCode()) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder b = new StringBuilder("LockedAppActivityArgs(intentFlags=");
		b.append(this.intentFlags);
		b.append(", cause=");
		return b.append(this.cause).append(')').toString();
	}
}
