/*
 * Two transport kinds, each carrying a display label string.
 */
package app.data.discount;

public enum TransportType {
	VEHICLE("Vehicle"),
	RAIL("Railway");

	public final String label;

	TransportType(String str) {
		this.label = str;
	}
}
