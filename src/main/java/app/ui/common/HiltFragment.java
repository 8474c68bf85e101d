package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Builds the Hilt component, wraps the context and injects on first attach. The casts to
 * MyApplicationsFragment mean any other subclass fails with ClassCastException on attach.
 */
public abstract class HiltFragment extends BaseFragment implements lc.b_2 {
  public ViewComponentManager.FragmentContextWrapper fragmentContext;
  public boolean contextInjected;
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  @Override
  public final Object e() {
    // Double-checked creation. The volatile field lets other threads see the manager once it is
    // assigned.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.e();
  }

  @Override
  public final v0.b_2 l() {
    return jc.a_2.b(
        this, super.l());
  }

  public final void ensureContext() {
    if (fragmentContext == null) {
      fragmentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextInjected = hc.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while not attached, unless contextInjected was already set.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return fragmentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    T = true;
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContext;
    // The wrapper is kept across attaches, so a later attach must be to the same activity.
    // Retaining the fragment and attaching it elsewhere fails here.
    n5.a_2.q(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // The injected flag makes injection run once even if both onAttach overloads run.
    if (!injected) {
      injected = true;
      ((FragmentInjector) e()).injectFragment(((MyApplicationsFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) e()).injectFragment(((MyApplicationsFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the wrapped context so views inflated here see this fragment's
    // component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
