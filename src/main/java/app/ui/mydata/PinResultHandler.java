/*
 * Reacts to the PIN operation result event by showing a bottom sheet on the parent fragment
 * manager. The event's ActionMessage carries an OperationStatus. The first constant shows a
 * success sheet whose hide callback, ConfirmAction, passes the name data on and dismisses the
 * fragment. The second shows a warning with the incorrect-PIN title and message, and any later
 * constant shows nothing.
 */
package app.ui.mydata;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel;

public final class PinResultHandler extends Lambda implements Function1 {
   public final EditPersonalDataFragment fragment;

   public PinResultHandler(EditPersonalDataFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object result) {
      ConsumableValue ev = (ConsumableValue)result;
      Intrinsics.checkNotNullParameter(ev, "ev");
      // Throws ClassCastException if the event's action is not an OperationStatus.
      EditPersonalDataFragmentViewModel.OperationStatus status = (EditPersonalDataFragmentViewModel.OperationStatus)((ActionMessage)ev.value).action;
      int i = status.ordinal();
      if (i != 0) {
         if (i == 1) {
            CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion, this.fragment.getString(R.string.pin_change_incorrect), this.fragment.getString(R.string.pin_incorrect_message), ProgressState.WARNING, null, null, null, 0L, null, 1016).show(this.fragment.getParentFragmentManager(), "BottomCymeRen");
         }
      } else {
         CymeRenFragment cymeRen = CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion, null, null, ProgressState.SUCCESS, null, null, null, 0L, null, 1019);
         cymeRen.show(this.fragment.getParentFragmentManager(), "BottomCymeRen");
         cymeRen.onHideCallback = new ConfirmAction(this.fragment);
      }

      return Unit.INSTANCE;
   }
}
