/*
 * Hilt base for a bottom sheet that must be a DateTimePickerDialog. It creates one wrapped
 * context, performs injection a single time and supplies an inflater tied to that wrapper. Each
 * onAttach overload runs ensureContextWrapper3 before inject, so injection and later getContext
 * calls use the wrapped context.
 */
package app.ui.datetimepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends SecureBottomSheet {
   public ViewComponentManager.FragmentContextWrapper contextWrapper3;
   public boolean needsContextWrapper;
   public boolean injected4 = false;

   /**
    * Creates the wrapper on first need and keeps it. needsContextWrapper is captured alongside it
    * and not re-read.
    */
   private void ensureContextWrapper3() {
      if (this.contextWrapper3 == null) {
         this.contextWrapper3 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Gives null when there is no host context, unless the captured flag requests the wrapper
      // regardless.
      if (super.getContext() == null && !this.needsContextWrapper) {
         return null;
      } else {
         this.ensureContextWrapper3();
         return this.contextWrapper3;
      }
   }

   @Override
   public final void inject() {
      // injected4 makes repeated attaches skip injection. The cast fails unless the subclass is a
      // DateTimePickerDialog.
      if (!this.injected4) {
         this.injected4 = true;
         ((FragmentInjector)this.generatedComponent()).inject((DateTimePickerDialog)this);
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper3 = this.contextWrapper3;
      boolean sameContext;
      // Re-attaching to a different activity than the existing wrapper's makes checkState throw
      // IllegalStateException.
      if (wrapper3 == null || FragmentComponentManager.findActivity(wrapper3) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper3();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper3();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a fragment-bound wrapper so inflated views resolve this
      // fragment's component.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }
}
