package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

/**
 * Action 0 is confirm; every other value takes the cancel path.
 */
public final class PerformActionClickListener implements View.OnClickListener {
	public final int action;
	public final PerformActionBottomSheet fragment;

	public PerformActionClickListener(PerformActionBottomSheet fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				PerformActionBottomSheet confirmSheet = this.fragment;
				int i = PerformActionBottomSheet.REQUEST_CODE;
				Intrinsics.checkNotNullParameter(confirmSheet, "this$0");

				// Report the confirmation as a fragment result before closing
				Pair<String, String> pair = new Pair<>("PerformActionBottomSheet", "");
				Bundle bundleOf = BundleKt.bundleOf(pair);
				// The result key and the empty value go out before dismiss() is called.
				FragmentKt.setFragmentResult(confirmSheet, "PerformActionBottomSheet", bundleOf);
				confirmSheet.dismiss();
				return;
			default:
				// Cancel posts no result and only calls dismiss().
				PerformActionBottomSheet cancelSheet = this.fragment;
				int i2 = PerformActionBottomSheet.REQUEST_CODE;
				Intrinsics.checkNotNullParameter(cancelSheet, "this$0");
				cancelSheet.dismiss();
				return;
		}
	}
}
