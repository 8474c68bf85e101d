/*
 * Click listener shared by two controls of SearchStopsSheetFragment, which are told apart by the
 * index given at construction. Index 0 closes the sheet without a choice, and any other index
 * empties the sheet's search field.
 */
package app.rail.search;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import ui.binding2.FragmentSelectionDialogBinding;

public final class ClickHandler implements View.OnClickListener {
	public final int index;
	public final SearchStopsSheetFragment fragment;

	public ClickHandler(SearchStopsSheetFragment searchStopsSheetFragment, int i) {
		this.index = i;
		this.fragment = searchStopsSheetFragment;
	}

	@Override
	public final void onClick(View it) {
		switch (this.index) {
			// Index 0 reports null to the listener, so its fields and the selected stop stay
			// unchanged. It then calls dismiss.
			case 0: {
				SearchStopsSheetFragment sheetFragment = this.fragment;
				Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
				sheetFragment.listener.onTextReceived((String) null);
				sheetFragment.dismiss();
				break;
			}
			// Every index other than 0 lands here. Clearing the text keeps the sheet open and does
			// not call the listener. The binding must already be set, or this throws.
			default: {
				SearchStopsSheetFragment sheetFragment = this.fragment;
				Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
				FragmentSelectionDialogBinding binding = sheetFragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				} else {
					((TextInputEditText) binding.searchEditText).setText("");
				}
				break;
			}
		}
	}
}
