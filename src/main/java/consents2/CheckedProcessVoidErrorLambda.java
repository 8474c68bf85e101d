package consents2;

import ad.Function3;

import app.claim.model.Consent;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import app.events.w0_2;

import pc.Unit;

import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel;

import app.coroutine.context.Continuation;

import vc.DebugMetadata;
import vc.SuspendLambda;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel$checkedProcess$5",
   f = "ConsentsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CheckedProcessVoidErrorLambda extends SuspendLambda implements Function3 {
    public final Consent result;
    public final ConsentsViewModel viewModel;

   public CheckedProcessVoidErrorLambda(ConsentsViewModel consentsViewModel, Consent result, Continuation<? super CheckedProcessVoidErrorLambda> continuation) {
       this.viewModel = consentsViewModel;
      this.result = result;
      super(3, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object collector, Object throwable, Object continuation) {
      // The collector and throwable are dropped and only the continuation is kept, so the posted
      // message never carries the error itself.
      return (new CheckedProcessVoidErrorLambda(this.viewModel, this.result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object input) {
      w0_2.L(input);
      this.viewModel.consentsLiveData.i(new ConsumableValue<>(new ActionMessage<>(ConsentsViewModel.FetchState.UPDATE_ERROR, this.result)));
      return Unit.INSTANCE;
   }
}
