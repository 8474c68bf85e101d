/*
 * Reacts to each value from the set-pin flow by posting CHANGE_PIN_SUCCESS on the view model's
 * resultLiveData. invoke goes through create to get a fresh instance, then runs its body directly,
 * since the body never suspends.
 */
package pin.coroutines;

import kotlin.ResultKt;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pl.fenteto.innompa.module.core.ui.pin.PinViewModel;
import pl.fenteto.module.network.repository.PinRepository;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.pin.PinViewModel$setPin$2",
   f = "PinViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetPinSuccessCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PinViewModel viewModel;

   public SetPinSuccessCollector(PinViewModel viewModel, Continuation<? super SetPinSuccessCollector> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) (new SetPinSuccessCollector(this.viewModel, (Continuation) continuation));
   }

   @Override
   public final Object invoke(Object message, Object continuation) {
      // The value must be a PinRepository.Msg or the cast throws ClassCastException; its contents
      // never change what is posted.
      return ((SetPinSuccessCollector) (Object) this.create((PinRepository.Msg) message, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Every value posts the same result, so two values give two posts, though postValue may
      // merge posts made before the main thread runs.
      this.viewModel.resultLiveData.postValue(new ConsumableValue(new ActionMessage(PinViewModel.PinResult.CHANGE_PIN_SUCCESS, (Object) null)));
      return Unit.INSTANCE;
   }
}
