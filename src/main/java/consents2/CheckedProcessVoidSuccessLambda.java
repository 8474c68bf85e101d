/*
 * Reports a successful consent update by posting UPDATE_SUCCESS with the stored Consent, inside an
 * ActionMessage and ConsumableValue, to consentsLiveData. invoke calls create to get a copy bound
 * to the continuation passed as its second argument and runs it with Unit; the first argument is
 * never read.
 */
package consents2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.claim.model.Consent;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel$checkedProcess$4",
   f = "ConsentsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CheckedProcessVoidSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Consent result;
   public final ConsentsViewModel viewModel;

   public CheckedProcessVoidSuccessLambda(ConsentsViewModel consentsViewModel, Consent result, Continuation<? super CheckedProcessVoidSuccessLambda> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = consentsViewModel;
      this.result = result;
   }

   @Override
   public final Continuation<Unit> create(Object arg, Continuation<?> continuation) {
      // Copies only the view model and Consent; the argument passed to create is dropped.
      return (Continuation<Unit>) (Continuation) new CheckedProcessVoidSuccessLambda(this.viewModel, this.result, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object arg, Object argLast) {
      return ((CheckedProcessVoidSuccessLambda) (Object) this.create(arg, (Continuation) argLast)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object input) {
      // A failed Result given directly is rethrown here before anything is posted; through invoke
      // the input is Unit.
      ResultKt.throwOnFailure(input);
      this.viewModel.consentsLiveData.postValue(new ConsumableValue<>(new ActionMessage<>(ConsentsViewModel.FetchState.UPDATE_SUCCESS, this.result)));
      return Unit.INSTANCE;
   }
}
