/*
 * Immutable pairing of a footer with a list of BrariNoModel entries. The no-argument and int
 * constructors produce an empty footer from BrariNoFooterModel(0) and Kotlin's shared empty list,
 * so any two defaults compare equal.
 */
package app.claim.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import java.util.List;

public final class BrariNoUiModel {
	public final BrariNoFooterModel footer;
	public final List<BrariNoModel> models;

	public BrariNoUiModel() {
		this(0);
	}

	// The argument is not used; this creates an empty model.
	public BrariNoUiModel(int unused) {
		// EmptyList.INSTANCE is Kotlin's single shared empty list object.
		this(new BrariNoFooterModel(0), EmptyList.INSTANCE);
	}

	public BrariNoUiModel(BrariNoFooterModel footer, List<BrariNoModel> models) {
		Intrinsics.checkNotNullParameter(footer, "footer");
		Intrinsics.checkNotNullParameter(models, "models");

		this.footer = footer;
		this.models = models;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BrariNoUiModel)) {
			return false;
		}

		BrariNoUiModel brariNoUiModel = (BrariNoUiModel) other;

		if (!Intrinsics.areEqual(this.footer, brariNoUiModel.footer)) {
			return false;
		}
		// List equality goes element by element through BrariNoModel.equals, so both the entries
		// and their order must match.
		return Intrinsics.areEqual(this.models, brariNoUiModel.models);
	}


	@Override
	public final int hashCode() {
		int result = this.footer.hashCode();

		result = (31 * result) + this.models.hashCode();

		return result;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();

		sb.append("BrariNoUiModel(");
		sb.append("footer=");
		sb.append(this.footer);
		sb.append(", models=");
		sb.append(this.models);
		sb.append(')');

		return sb.toString();
	}
}
