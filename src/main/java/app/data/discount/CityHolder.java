/*
 * Holds one city string, rejected at construction if null.
 */
package app.data.discount;

import kotlin.jvm.internal.Intrinsics;

public final class CityHolder {
	public final String city;

	public CityHolder(String city) {
		Intrinsics.checkNotNullParameter(city, "city");
		this.city = city;
	}
}
