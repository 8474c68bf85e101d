/*
 * Runs GetSubscriptionsCoroutine for one MainSubscriptionViewModel as a two-argument suspend
 * lambda whose state lives in label. invoke builds a fresh instance through create and starts it
 * with Unit. invokeSuspend then makes the single call and either returns COROUTINE_SUSPENDED or
 * finishes with Unit. When the call suspended, the coroutine machinery later resumes invokeSuspend
 * with the call's result, which lands in case 1.
 */
package subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pl.fenteto.innompa.module.core.ui.subscription.main.MainSubscriptionViewModel;

/**
 * The coroutine MainSubscriptionFragment launches in the view model's scope: it loads the
 * subscriptions into the view model through GetSubscriptionsCoroutine and ends when that flow has
 * completed.
 */
public final class MainSubscriptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainSubscriptionViewModel viewModel;
   private int label;

   public MainSubscriptionCoroutine(MainSubscriptionViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope argument is not kept, and each start gets a new instance, so label begins at 0.
      return (Continuation<Unit>) (Continuation) new MainSubscriptionCoroutine(viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (label) {
         case 0:
            ResultKt.throwOnFailure(result);
            // Set before the call so that a later resume enters case 1 instead of starting the
            // load again.
            label = 1;
            if (GetSubscriptionsCoroutineKt.GetSubscriptionsCoroutine(viewModel, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MainSubscriptionCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
