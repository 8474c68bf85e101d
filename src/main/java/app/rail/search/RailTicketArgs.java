/*
 * Builds the Intent that opens BuyRailTicketActivity and carries an optional product under the
 * PRODUCT_KEY extra. As a value holder, its equals, hashCode and toString all use both intentFlags
 * and product.
 */
package app.rail.search;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;
import kotlin.jvm.internal.Intrinsics;
import model.ClockSource;

import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity;

public final class RailTicketArgs implements ActivityIntentSource {
	public final ClockSource product;
	public final Integer intentFlags;

	public RailTicketArgs() {
		this(null, 3);
	}

	/**
	 * Bit 2 of i discards the passed product, so the no-argument constructor's value 3 gives a
	 * null product. intentFlags is set to null on every path.
	 */
	public RailTicketArgs(ClockSource product, int i) {
		product = (i & 2) != 0 ? null : product;
		this.intentFlags = null;
		this.product = product;
	}

	@Override
	public final Intent createIntent(Context context) {
		Intent intent = IntentsKt.createIntent(context, "activity", context, BuyRailTicketActivity.class);
		// Flags are applied only when they are non-null and non-zero, so 0 leaves the Intent's
		// default flags untouched.
		Integer num = this.intentFlags;
		Integer it;
		if (Boolean.valueOf(num != null && num.intValue() != 0).booleanValue()) {
			it = num;
		} else {
			it = null;
		}
		if (it != null) {
			intent.setFlags(it.intValue());
		}
		intent.putExtra("PRODUCT_KEY", this.product);
		return intent;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof RailTicketArgs)) {
			return false;
		} else {
			RailTicketArgs railTicketArgs = (RailTicketArgs) object;
			if (!Intrinsics.areEqual(this.intentFlags, railTicketArgs.intentFlags)) {
				return false;
			} else {
				if (!Intrinsics.areEqual(this.product, railTicketArgs.product)) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Integer num = this.intentFlags;
		// Combines the two fields with a multiplier of 31. With both fields null the hash is 0,
		// and with only flags set it is 31 times their hash.
		int hashCode = (num == null ? 0 : num.hashCode()) * 31;
		ClockSource product = this.product;
		return hashCode + (product != null ? product.hashCode() : 0);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("RailTicketArgs(intentFlags=");
		sb.append(this.intentFlags);
		sb.append(", product=");
		sb.append(this.product);
		sb.append(')');
		return sb.toString();
	}
}
