/*
 * Lazily supplies the host activity's default ViewModel factory. Because requireActivity runs on
 * each invoke, calling it before the fragment is attached throws IllegalStateException.
 */
package app.rail.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
	public final Fragment fragment;

	public ViewModelFactoryGetter(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
	}
}
