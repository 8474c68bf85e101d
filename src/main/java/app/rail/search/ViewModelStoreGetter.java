/*
 * Lazily supplies the ViewModelStore by passing the fragment and an error message to
 * AccountUtilsKt.activityViewModelStore. Nothing is resolved until invoke is called.
 */
package app.rail.search;

import androidx.fragment.app.Fragment;

import app.account.AccountUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
	public final Fragment fragment;

	public ViewModelStoreGetter(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return AccountUtilsKt.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
	}
}
