/*
 * Gives a fragment its own Hilt component and injects it once when attached. Both onAttach
 * overloads build a context wrapper tied to the component and then inject through
 * generatedComponent. getContext and onGetLayoutInflater return that wrapper, so callers and
 * inflated views see the component's context. The default view model factory is also wrapped by
 * Hilt.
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
 *  Injectable fragment.
 */
public abstract class HiltTransportFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean hiltContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // null only while there is no base context and hiltContext is false; otherwise the wrapper is
    // built on demand and returned.
    if (super.getContext()==null && !hiltContext) return null;
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Creates the component context wrapper on first use.
   */
  public final void ensureContextWrapper() {
    // The wrapper is built once and kept, which is why onAttach rejects a second attach to a
    // different activity.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the get-context fix is disabled; getContext consults this flag once the
      // base context is gone.
      hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only one manager is created, and the volatile field lets other
    // threads see it fully built.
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
    final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException on reattachment to a different activity, because the kept
    // wrapper still points at the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper)
            == activity, "onAttach called multiple times with different Context! "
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
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper gives views inflated for this fragment the component
    // context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void injectIfNeeded() {
    // The flag stops a second injection when both onAttach overloads run.
    if (!injected) {
      injected = true;
      final FragmentInjector injector = (FragmentInjector) generatedComponent();
      // The cast throws ClassCastException for any subclass other than FreeTransportDayFragment.
      final FreeTransportDayFragment fragment = (FreeTransportDayFragment) this;
      injector.injectFragment();
    }
  }
}
