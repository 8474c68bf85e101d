/*
 * Holds a suspended ConsentsViewModel coroutine's state between suspension points: the resume
 * value, a label, the view model and a Consent. On resume, invokeSuspend records the result and
 * re-enters ConsentsViewModel.saveConsent with this object as its continuation.
 */
package consents2;

import app.claim.model.Consent;

import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel",
   f = "ConsentsViewModel.kt",
   l = {262, 268, 271, 277},
   m = "checkedProcess"
)
public final class CheckedProcessContinuation extends ContinuationImpl {
   public Object resultValue;
   public ConsentsViewModel viewModel;
   public int label;
   public final ConsentsViewModel model;

   public Consent consentsResult;

   public CheckedProcessContinuation(ConsentsViewModel consentsViewModel, Continuation<? super CheckedProcessContinuation> continuation) {
      super((Continuation) continuation);
      this.model = consentsViewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // Setting the sign bit lets the re-entered function tell a resume apart from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return ConsentsViewModel.saveConsent(this.model, false, null, 0, null, this);
   }
}
