/*
 * Bottom-sheet base that gives a fragment a Hilt context wrapper and runs its injection once.
 * onAttach builds the wrapper and calls inject(); getContext and onGetLayoutInflater then hand out
 * wrapped contexts, and the injected flag turns repeat inject() calls into no-ops.
 */
package consents2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ConsentsFragmentBase extends SecureBottomSheet {
   public boolean hasParentContext;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean injected;

   public ConsentsFragmentBase() {
      this.injected = false;
   }

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // hasParentContext is set in this class only together with contextWrapper, so when it is
      // true and the base context is null the cached wrapper is returned instead of null.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((FragmentComponent)this.generatedComponent()).injectInvoiceRepository((InvoiceRepository)this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
      // Fails when a wrapper already exists for a different activity, so reattaching to another
      // activity is rejected.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // If both onAttach overloads run for one attach, the second initContextWrapper and inject
      // calls do nothing because of the null check and the injected flag.
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Makes a new wrapper from the inflater on each call instead of reusing contextWrapper.
      return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}
