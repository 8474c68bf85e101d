/*
 * Immutable description of one entry: an optional title, a required description text and its
 * color, background and text size values. equals, hashCode and toString cover all five fields in
 * the same order, so two entries compare equal only when every field matches.
 */
package app.claim.model;

import kotlin.jvm.internal.Intrinsics;

public final class BrariNoModel {
	public final String title;
	public final String description;
	public final int descriptionColor;
	public final int descriptionBackground;
	public final float descriptionTextSize;

	public BrariNoModel(
		String title,
		String description,
		int descriptionColor,
		int descriptionBackground,
		float descriptionTextSize
	) {
		// title is left unchecked and may be null; description must not be.
		Intrinsics.checkNotNullParameter(description, "description");

		this.title = title;
		this.description = description;
		this.descriptionColor = descriptionColor;
		this.descriptionBackground = descriptionBackground;
		this.descriptionTextSize = descriptionTextSize;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BrariNoModel)) {
			return false;
		}

		BrariNoModel brariNoModel = (BrariNoModel) other;

		if (!Intrinsics.areEqual(this.title, brariNoModel.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.description, brariNoModel.description)) {
			return false;
		}
		if (this.descriptionColor != brariNoModel.descriptionColor) {
			return false;
		}
		if (this.descriptionBackground != brariNoModel.descriptionBackground) {
			return false;
		}
		// Float.compare rather than == means two NaN sizes count as equal and 0.0f differs from
		// -0.0f, which keeps equals consistent with Float.hashCode below.
		return Float.compare(this.descriptionTextSize, brariNoModel.descriptionTextSize) == 0;
	}

	@Override
	public final int hashCode() {
		// A null title contributes 0; each following field is folded in as 31 * result plus that
		// field's hash, with the two ints hashing to their own values.
		int result = this.title == null ? 0 : this.title.hashCode();

		result = (31 * result) + this.description.hashCode();

		result = (31 * result) + Integer.hashCode(this.descriptionColor);

		result = (31 * result) + Integer.hashCode(this.descriptionBackground);

		result = (31 * result) + Float.hashCode(this.descriptionTextSize);

		return result;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();

		sb.append("BrariNoModel(");
		sb.append("title=");
		sb.append(this.title);
		sb.append(", description=");
		sb.append(this.description);
		sb.append(", descriptionColor=");
		sb.append(this.descriptionColor);
		sb.append(", descriptionBackground=");
		sb.append(this.descriptionBackground);
		sb.append(", descriptionTextSize=");
		sb.append(this.descriptionTextSize);
		sb.append(')');

		return sb.toString();
	}
}
