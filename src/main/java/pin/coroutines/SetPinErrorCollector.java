/*
 * Handles a failure in the set-pin flow by turning the throwable into a PinResult posted on the
 * view model's resultLiveData. Each invoke builds a fresh instance that holds that throwable and
 * runs its body straight away; the body has no suspension points, so it finishes within that call.
 */
package pin.coroutines;

import kotlin.ResultKt;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import pl.fenteto.innompa.module.core.ui.pin.PinViewModel;
import pl.fenteto.module.network.repository.TooManyPinRequestException;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.pin.PinViewModel$setPin$3",
   f = "PinViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetPinErrorCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public Throwable error;
   public final PinViewModel viewModel;

   public SetPinErrorCollector(PinViewModel viewModel, Continuation<? super SetPinErrorCollector> continuation) {
      super(3, (Continuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object collector, Object throwable, Object continuation) {
      FlowCollector flowCollector = (FlowCollector) collector;
      Throwable cause = (Throwable) throwable;
      Continuation completion = (Continuation) continuation;
      SetPinErrorCollector lambda = new SetPinErrorCollector(this.viewModel, completion);
      lambda.error = cause;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result is a failure, before anything is posted.
      ResultKt.throwOnFailure(result);
      Throwable cause = this.error;
      // Only TooManyPinRequestException gets its own result; any other throwable, or a null one,
      // posts CHANGE_PIN_ERROR. postValue hands the value to the main thread, and of several posts
      // made before it runs only the last is delivered.
      if (cause instanceof TooManyPinRequestException) {
         this.viewModel.resultLiveData.postValue(new ConsumableValue(new ActionMessage(PinViewModel.PinResult.TOO_MANY_PIN_REQUEST_EXCEPTION, (Object) null)));
      } else {
         this.viewModel.resultLiveData.postValue(new ConsumableValue(new ActionMessage(PinViewModel.PinResult.CHANGE_PIN_ERROR, (Object) null)));
      }

      return Unit.INSTANCE;
   }
}
