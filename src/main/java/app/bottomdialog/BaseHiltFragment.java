/*
 * Gives a bottom sheet its Hilt wiring: the fragment's context is wrapped once in a
 * FragmentContextWrapper, and dependency injection runs once when the fragment attaches. Both
 * onAttach overloads build the wrapper first and then call inject. getContext hands out that
 * cached wrapper. onGetLayoutInflater clones the inflater onto a wrapper, so inflated views see
 * the wrapped context. The three public fields hold all the state.
 */
package app.bottomdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.FragmentContextFix;
import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends SecureBottomSheet {
	/**
	 * Created on first need and kept for the instance's life; the activity onAttach(Activity)
	 * expects is taken from this wrapper.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper8;
	public boolean isInjectedContext;
	public boolean injected9 = false;

	private void ensureContextWrapper8() {
		if (this.contextWrapper8 == null) {
			android.content.Context tempWrapper = super.getContext();
			// Runs at most once, so the flag below is read from whatever context the fragment has
			// at that first moment.
			this.contextWrapper8 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(tempWrapper, this);
			this.isInjectedContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		Context tempContext = null;
		// Before attach super.getContext() is null, so this returns null unless isInjectedContext
		// was already set true; with it true the wrapper is still returned after detach.
		if(super.getContext() != null || this.isInjectedContext)
		{
			this.ensureContextWrapper8();
			tempContext = this.contextWrapper8;
		}
		return tempContext;
	}

	@Override
	public final void inject() {
		// The flag is set before injecting, so when both onAttach overloads run, the second call
		// skips injection.
		if(!this.injected9) {
			this.injected9 = true;
			((ComponentInjector) this.generatedComponent()).injectFragment(((BottomDialogFragment)this));
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper tempWrapper = this.contextWrapper8;
		// With no wrapper yet, or the same activity again, the check passes; a re-attach to a
		// different activity fails it.
		Preconditions.checkState(tempWrapper == null || FragmentComponentManager.findActivity(tempWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper8();
		this.inject();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.ensureContextWrapper8();
		this.inject();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Builds a fresh wrapper around the inflater on each call instead of reusing the cached
		// field.
		return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
