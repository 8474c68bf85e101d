/*
 * Hilt base for WelviNiaFragment, injected through ListFragmentInjector. Attaching runs
 * ensureContextWrapper to wrap the host context once, then asks generatedComponent, which builds
 * its FragmentComponentManager lazily, for the component that injects the fragment one time.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route lookups through
 * that wrapped context or Hilt's fragment factory.
 */
package welvinia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The subclass must be a WelviNiaFragment and its component a ListFragmentInjector, or injection
 * throws ClassCastException.
 */
public abstract class HiltFragmentBaseAlt extends BaseFragment implements GeneratedComponentManager {
	/**
	 * Null until the first attach or a getContext call that has a base context;
	 * ensureContextWrapper never replaces it once set.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	
	/**
	 * volatile because the first null check in generatedComponent runs without the lock.
	 */
	public volatile FragmentComponentManager componentManager;
	
	public final Object componentLock;
	
	/**
	 * Written only in ensureContextWrapper, together with the wrapper.
	 */
	public boolean hasContext;
	public boolean injected;
	
	public HiltFragmentBaseAlt() {
		super();
		
		this.componentLock = new Object();
		this.injected = false;
	}
	
	public final void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public Context getContext() {
		// With no base context, this returns null unless hasContext was set true when the wrapper
		// was built.
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		
		this.ensureContextWrapper();
		
		return this.contextWrapper;
	}
	
	@Override
	public Object generatedComponent() {
		if (this.componentManager == null) {
			// Double-checked locking creates exactly one manager per fragment.
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		
		return this.componentManager.generatedComponent();
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Re-attaching to another activity while a wrapper exists throws IllegalStateException;
		// the first attach passes on the null wrapper.
		Preconditions.checkState(
			this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		
		this.ensureContextWrapper();
		
		// injected makes injection happen once, whichever of onAttach(Activity) and onAttach(Context) runs first.
		if (!this.injected) {
			this.injected = true;
			((ListFragmentInjector) generatedComponent()).inject((WelviNiaFragment) this);
		}
		
	}
	
	public void onAttach(Context inflater) {
		super.onAttach(inflater);
		
		// onAttach(Context) skips the activity check and goes straight to wrapping and the
		// once-only injection.
		this.ensureContextWrapper();
		
		if (!this.injected) {
			this.injected = true;
			((ListFragmentInjector) generatedComponent()).inject((WelviNiaFragment) this);
		}
	}
	
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		
		// The clone uses a new wrapper around the inflater's context, so views inflated through it
		// resolve the fragment's component.
		return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
