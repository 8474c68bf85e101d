/*
 * Gives the bottom sheet an injection-aware context. A component context wrapper is built lazily
 * and returned from getContext, and the layout inflater is cloned into it. Either onAttach
 * overload builds the wrapper and then runs injection. The injected flag makes injection happen
 * once even if both attach callbacks fire or the fragment is attached again.
 */
package app.subscription.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableBaseFragment extends SecureBottomSheet {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextInjected;
  public boolean injected = false;

  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      Context baseContext = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
      this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is off; otherwise the wrapper
    // is built on demand and returned.
    if (super.getContext() == null && !this.contextInjected) {
      return null;
    } else {
      this.ensureContextWrapper();
      return this.contextWrapper;
    }
  }

  @Override
  public final void inject() {
    if (!this.injected) {
      // Set before injecting so a repeated call cannot inject twice; the cast means
      // EditSubscriptionFragment is the only subclass this can inject.
      this.injected = true;
      ((FragmentInjector)this.generatedComponent()).injectFragment((EditSubscriptionFragment)this);
    }

  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    boolean sameActivity;
    // A wrapper left from an earlier attachment must belong to the same activity; attaching to a
    // different one fails the state check.
    if (wrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
      sameActivity = false;
    } else {
      sameActivity = true;
    }

    dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureContextWrapper();
    this.inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into the wrapper means views this fragment inflates see the component context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
