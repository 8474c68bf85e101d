/*
 * Fragment base that connects a MyApplicationsFragment to Hilt. It creates a
 * FragmentComponentManager on first use and wraps the context and layout inflater so lookups reach
 * this fragment's component. It injects the fragment on its first attach. getContext and both
 * onAttach overloads rely on ensureContext to build the context wrapper first.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper fragmentContext;
  public boolean contextInjected;
  /**
   * volatile together with componentLock gives double-checked locking. The manager is built at
   * most once even if several threads ask at the same time, and later reads skip the lock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  @Override
  public final Object generatedComponent() {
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
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContext() {
    if (fragmentContext == null) {
      fragmentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Whether getContext may return the wrapper after the base context is gone depends on the
      // FragmentGetContextFix setting read here.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and that setting off, null is returned, as for a plain detached
    // Fragment, instead of building a wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return fragmentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContext;
    // A fragment attached a second time to a different activity fails here, because its existing
    // wrapper belongs to the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // The injected flag limits injection to a single call even when both onAttach overloads run
    // for one attach. The cast requires this instance to be a MyApplicationsFragment.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment(((MyApplicationsFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment(((MyApplicationsFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapper bound to this fragment, so their
    // own Hilt lookups resolve through it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
