/*
 * Base bottom sheet that wires a fragment into Hilt: it lazily wraps the host context in a
 * component-aware wrapper, returns that wrapper from getContext and injects the fragment once when
 * it attaches. Both onAttach overloads create the wrapper before inject runs, and
 * onGetLayoutInflater clones the inflater over the same kind of wrapper, so views inflated through
 * it see the component context.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.base.SecureBottomSheet;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends SecureBottomSheet {
	public ViewComponentManager.FragmentContextWrapper contextWrapper15;
	public boolean injected20 = false;
	public boolean injectedFromContext;

	private void ensureContextWrapper15() {
		if (contextWrapper15 == null) {
			Context context = super.getContext();
			contextWrapper15 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
			// injectedFromContext is set only here, after the wrapper exists, so when it is true
			// getContext returns the cached wrapper even once the host context is gone.
			injectedFromContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !injectedFromContext) {
			return null;
		}
		ensureContextWrapper15();
		return contextWrapper15;
	}

	@Override
	public final void inject() {
		// onAttach(Activity) and onAttach(Context) both call inject(), so this flag keeps injection from running twice.
		if (!injected20) {
			injected20 = true;
			((BottomSheetInjector) generatedComponent()).injectFragment((PerformActionBottomSheet) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper15;
		// A wrapper left from an earlier attach must belong to this same activity; attaching to a
		// different one fails the state check.
		Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
				                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper15();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper15();
		inject();
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
