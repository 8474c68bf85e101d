/*
 * Gives a fragment Hilt injection, wired for the DescStorage component. Attaching creates a
 * context wrapper through initContextWrapper, then injects the fragment on the first attach only.
 * The component comes from a manager that is built once under componentLock. getContext, the
 * layout inflater and the default ViewModel factory all expose the Hilt-aware versions.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltDialogFragment extends BaseFragment implements GeneratedComponentManager {

  /**
   * Read without the lock on the fast path, so it must be volatile for the double-checked creation
   * in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stays true after the first injection, so neither onAttach overload injects a second time.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean hasHiltContext;

  /**
   * Runs on each attach and on each getContext call, but creates the wrapper only once. It records
   * the FragmentContextFix flag at that moment for getContext to use.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment once, on its first attach.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);


    // Stops a retained fragment from attaching to a new activity while still holding a wrapper
    // bound to the old one.
    Preconditions.checkState(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");

    initContextWrapper();
    if (!injected) {
      injected = true;
      // The component must implement DescStorageInjector and this instance must be a
      // DescStorageFragment, or the casts throw.
      DescStorageInjector injector = (DescStorageInjector) generatedComponent();
      DescStorageFragment fragment = (DescStorageFragment) this;
      injector.injectDescStorageFragment();
    }
  }

  /**
   * Injects the fragment once, on its first attach.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initContextWrapper();
    if (!injected) {
      injected = true;
      DescStorageInjector injector = (DescStorageInjector) generatedComponent();
      DescStorageFragment fragment = (DescStorageFragment) this;
      injector.injectDescStorageFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Override Android's LayoutInflater to create our own
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater,
      this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the cached flag is false. In every other
    // case the Hilt wrapper is returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }


  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is still null, so most calls avoid synchronization.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }



  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this,
      super.getDefaultViewModelProviderFactory());
  }
}
