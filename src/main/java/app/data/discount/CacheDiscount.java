/*
 * Immutable record pairing a discount state from DiscountRepository with a list of discount
 * responses and a lastTime value, with value-based equals, hashCode and toString. Two instances
 * are equal only when the state is the same reference, the lists are equal element-wise or both
 * null, and lastTime matches.
 */
package app.data.discount;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.discount2.DiscountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response;

public final class CacheDiscount {
	public final DiscountRepository.DiscountState status;
	public final List<DiscountsV4Response.Embedded.DiscountV4Response> discounts;
	public final long lastTime;

	public CacheDiscount(DiscountRepository.DiscountState status, ArrayList discounts, long lastTime) {
		this.status = status;
		this.discounts = discounts;
		this.lastTime = lastTime;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CacheDiscount)) {
			return false;
		}
		CacheDiscount cacheDiscount = (CacheDiscount) other;
		if (this.status != cacheDiscount.status) {
			return false;
		}
		if (!Intrinsics.areEqual(this.discounts, cacheDiscount.discounts)) {
			return false;
		}
		return this.lastTime == cacheDiscount.lastTime;
	}

	@Override
	public final int hashCode() {
		// status is dereferenced, so hashCode needs a non-null status, while a null list counts as
		// 0; the result is (statusHash*31 + listHash)*31 + Long.hashCode(lastTime).
		int hashCode = this.status.hashCode() * 31;
		List<DiscountsV4Response.Embedded.DiscountV4Response> list = this.discounts;
		return Long.hashCode(this.lastTime) + ((hashCode + (list == null ? 0 : list.hashCode())) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder b = new StringBuilder("CacheDiscount(status=");
		b.append(this.status);
		b.append(", list=");
		b.append(this.discounts);
		b.append(", lastTime=");
		b.append(this.lastTime);
		b.append(')');
		return b.toString();
	}
}
