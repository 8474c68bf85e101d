/*
 * No-argument callback that hands the view model's current clientNameData to the fragment's
 * personalDataListener, when one is set. It then dismisses the fragment and returns Unit.
 */
package app.ui.mydata;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmAction extends Lambda implements Function0 {
   public final EditPersonalDataFragment fragment;

   public ConfirmAction(EditPersonalDataFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      EditPersonalDataFragment fragment = this.fragment;
      Function1 function1 = fragment.personalDataListener;
      // Without a listener, the sheet still closes.
      if (function1 != null) {
         function1.invoke(fragment.getViewModel().clientNameData);
      }

      this.fragment.dismiss();
      return Unit.INSTANCE;
   }
}
