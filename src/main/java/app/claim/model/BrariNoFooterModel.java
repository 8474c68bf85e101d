/*
 * Immutable value holding a non-null title plus two optional BrariNoModel entries, compared,
 * hashed and printed field by field. The no-argument and int constructors both end in the
 * three-argument one with title "" and both models null, so any two footers built that way are
 * equal.
 */
package app.claim.model;

import kotlin.jvm.internal.Intrinsics;

public final class BrariNoFooterModel {
	public final String title;
	public final BrariNoModel fullNameModel;
	public final BrariNoModel emailModel;

	public BrariNoFooterModel() {
		this(0);
	}

	// The argument is not used; this creates an empty footer.
	public BrariNoFooterModel(int unused) {
		this("", null, null);
	}

	public BrariNoFooterModel(String title, BrariNoModel fullNameModel, BrariNoModel emailModel) {
		// Only the title is rejected when null; either model may be null, and equals, hashCode and
		// toString all accept that.
		Intrinsics.checkNotNullParameter(title, "title");

		this.title = title;
		this.fullNameModel = fullNameModel;
		this.emailModel = emailModel;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BrariNoFooterModel)) {
			return false;
		}

		BrariNoFooterModel brariNoFooterModel = (BrariNoFooterModel) other;

		if (!Intrinsics.areEqual(this.title, brariNoFooterModel.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.fullNameModel, brariNoFooterModel.fullNameModel)) {
			return false;
		}
		return Intrinsics.areEqual(this.emailModel, brariNoFooterModel.emailModel);
	}


	@Override
	public final int hashCode() {
		// title seeds the hash directly, which relies on the constructor's null check; each null
		// model adds 0 before the next multiply by 31.
		int result = this.title.hashCode();

		result = 31 * result + (this.fullNameModel == null ? 0 : this.fullNameModel.hashCode());

		result = 31 * result + (this.emailModel == null ? 0 : this.emailModel.hashCode());

		return result;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();

		sb.append("BrariNoFooterModel(");
		sb.append("title=");
		sb.append(this.title);
		sb.append(", fullNameModel=");
		sb.append(this.fullNameModel);
		sb.append(", emailModel=");
		sb.append(this.emailModel);
		sb.append(')');

		return sb.toString();
	}
}
