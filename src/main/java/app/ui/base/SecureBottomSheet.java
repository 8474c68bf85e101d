/*
 * Bottom sheet base that marks its dialog window secure unless the injected feature flags allow
 * screenshots.
 */
package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.feature.FeatureFlags;

import kotlin.jvm.internal.Intrinsics;

public class SecureBottomSheet extends HiltBaseBottomSheet {
	public FeatureFlags featureManager;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
		FeatureFlags features = this.featureManager;
		// featureManager is injected in onAttach, which runs before onCreateDialog. If it is still
		// unset here, a Kotlin uninitialized-property exception is thrown.
		if (features == null) {
			Intrinsics.throwUninitializedPropertyAccessException("featureManager");
			throw null;
		}

		// FLAG_SECURE: block screenshots unless the feature allows them
		if (!features.screenshotEnabled) {
			Window window = dialog.getWindow();
			if (window != null) {
				window.setFlags(8192, 8192);
			}
		}

		return dialog;
	}
}
