/*
 * Reports a failed consent update by posting UPDATE_ERROR with the stored Consent, inside an
 * ActionMessage and ConsumableValue, to consentsLiveData. Through invoke, the first two arguments
 * are dropped and a new instance is made with the third as its continuation and run with Unit; the
 * message is built only from the view model and Consent captured in the constructor.
 */
package consents2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.claim.model.Consent;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel$checkedProcess$5",
   f = "ConsentsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CheckedProcessVoidErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Consent result;
    public final ConsentsViewModel viewModel;

   public CheckedProcessVoidErrorLambda(ConsentsViewModel consentsViewModel, Consent result, Continuation<? super CheckedProcessVoidErrorLambda> continuation) {
      super(3, (Continuation) continuation);
       this.viewModel = consentsViewModel;
      this.result = result;
   }

   @Override
   public final Object invoke(Object collector, Object throwable, Object continuation) {
      return (new CheckedProcessVoidErrorLambda(this.viewModel, this.result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object input) {
      // Throws only if handed a failed Result; from invoke the input is Unit, so the post below
      // always runs.
      ResultKt.throwOnFailure(input);
      this.viewModel.consentsLiveData.postValue(new ConsumableValue<>(new ActionMessage<>(ConsentsViewModel.FetchState.UPDATE_ERROR, this.result)));
      return Unit.INSTANCE;
   }
}
