/*
 * Hilt base for SecureBottomSheet. On attach it wraps the host context in a Hilt fragment context
 * and injects the sheet's fields once. It then hands that same wrapper out through getContext and
 * through the layout inflater.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean contextAttached;
	public volatile FragmentComponentManager fragmentComponentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	// Before attach the context is null unless the fragment context fix is disabled
	@Override
	public Context getContext() {
		if (super.getContext() == null && !this.contextAttached) {
			return null;
		}

		this.ensureContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking creates the manager at most once.
		if(this.fragmentComponentManager == null) {
			synchronized(this.componentLock) {
				if(this.fragmentComponentManager == null) {
					this.fragmentComponentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.fragmentComponentManager.generatedComponent();
	}

	private void ensureContextWrapper() {
		if(this.contextWrapper == null) {
			// The wrapper is made once, from the first attached context. contextAttached records
			// whether the getContext fix is disabled; if it is, getContext keeps returning the
			// wrapper even after super.getContext() goes null.
			Context context = super.getContext();
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
			this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

	public void inject() {
		if(!this.injected) {
			this.injected = true;
			FragmentInjector injector = (FragmentInjector)this.generatedComponent();
			injector.inject((SecureBottomSheet)this);
		}

	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
		// A fragment reattached to a different activity fails this check with
		// IllegalStateException, because the stored wrapper would still point at the old activity.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		this.inject();
	}

	@Override
	public void onAttach(Context context) {
		// For an activity host, the androidx Fragment forwards this call to onAttach(Activity),
		// which already injects. The injected flag turns the second inject() below into a no-op.
		super.onAttach(context);
		this.ensureContextWrapper();
		this.inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The cloned inflater carries a Hilt wrapper context, so views inflated for this sheet are
		// created with it instead of the plain host context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
