/*
 * Click handler for the personal-data sheet. Variant 0 dismisses the fragment; any other variant
 * starts PersonalDataIdentificationFlow in the view lifecycle scope. Launching there ties the flow
 * to the fragment's view, so it is cancelled when that view is destroyed.
 */
package app.ui.mydata;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;


public final class EditPersonalDataClickListener implements View.OnClickListener {
   public final int variant;
   public final EditPersonalDataFragment fragment;

   public EditPersonalDataClickListener(EditPersonalDataFragment fragment, int i) {
      this.variant = i;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.variant) {
         case 0:
            EditPersonalDataFragment fragment = this.fragment;
            int defaultValue = EditPersonalDataFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismiss();
            return;
         default:
            EditPersonalDataFragment fragment2 = this.fragment;
            int defaultValue2 = EditPersonalDataFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            // getViewLifecycleOwner throws when no view exists, so this click must arrive while
            // the view is alive.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersonalDataIdentificationFlow(fragment2, null));
            return;
      }
   }
}
