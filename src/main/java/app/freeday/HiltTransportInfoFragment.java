/*
 * Gives the info fragment its own Hilt component and injects it once on attach. Both onAttach
 * overloads build a context wrapper tied to that component, then inject through the
 * InfoFragmentInjector entry point. getContext and onGetLayoutInflater return that wrapper, so
 * callers and inflated views see the component's context. getDefaultViewModelProviderFactory
 * returns a Hilt-wrapped factory, which FreeTransportDayInfoFragment's view model lookup picks up.
 */
package app.freeday;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 *  Injectable info fragment.
 */
public abstract class HiltTransportInfoFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean hiltContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null while detached unless hiltContext is true; in that case the wrapper is built or
    // reused and returned.
    if (super.getContext()==null && !hiltContext) return null;
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Creates the component context wrapper on first use.
   */
  public final void ensureContextWrapper() {
    // Built only once and then kept, so onAttach must confirm that any later attach targets the
    // same activity.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Remembers whether the get-context fix is disabled, for getContext to check after detach.
      hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The double check under componentLock keeps the manager unique, and volatile publishes it
    // fully built to other threads.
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

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Reattachment to a different activity throws IllegalStateException, since the kept wrapper
    // belongs to the earlier activity.
    Preconditions.checkState(contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper, so views inflated here resolve the component
    // context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void injectIfNeeded() {
    // Stops a second injection when both attach callbacks run.
    if (!injected) {
      injected = true;
      final InfoFragmentInjector injector = (InfoFragmentInjector) generatedComponent();
      // The cast throws ClassCastException unless this is a FreeTransportDayInfoFragment.
      final FreeTransportDayInfoFragment fragment = (FreeTransportDayInfoFragment) this;
      injector.injectInfoFragment();
    }
  }
}
