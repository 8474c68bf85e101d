/*
 * Hilt base for a bottom sheet that must be an OffsetTimePickerFragment. It wraps the fragment
 * context once, injects dependencies once and hands out a layout inflater bound to that wrapper.
 * Each onAttach overload builds the wrapper through ensureContextWrapper4 before calling inject,
 * so injection and later getContext calls see the wrapped context.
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

public abstract class HiltBaseDialogFragment extends SecureBottomSheet {
   public ViewComponentManager.FragmentContextWrapper contextWrapper4;
   public boolean needsContextWrapper;
   public boolean injected5 = false;

   /**
    * Builds the wrapper lazily and only once. needsContextWrapper is read at that same moment and
    * is never refreshed afterwards.
    */
   private void ensureContextWrapper4() {
      if (this.contextWrapper4 == null) {
         this.contextWrapper4 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Returns null while detached, unless the flag read at wrapper creation asks for the wrapper
      // anyway.
      if (super.getContext() == null && !this.needsContextWrapper) {
         return null;
      } else {
         this.ensureContextWrapper4();
         return this.contextWrapper4;
      }
   }

   @Override
   public final void inject() {
      // injected5 prevents a second injection on a later attach. The cast throws if the subclass
      // is not an OffsetTimePickerFragment.
      if (!this.injected5) {
         this.injected5 = true;
         ((DialogInjector)this.generatedComponent()).inject((OffsetTimePickerFragment)this);
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper4 = this.contextWrapper4;
      boolean sameContext;
      // A wrapper left from an earlier attach must belong to this same activity; otherwise
      // checkState throws IllegalStateException.
      if (wrapper4 == null || FragmentComponentManager.findActivity(wrapper4) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper4();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper4();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context wrapped around this fragment, so they can reach its Hilt
      // component.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }
}
