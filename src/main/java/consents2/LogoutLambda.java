/*
 * Logs the user out from the consents screen: when run, it writes an info entry through the view
 * model's log repository and then calls its user manager's logout(). invoke builds a new instance
 * via create, bound to the continuation given as its second argument, and runs it with Unit; the
 * first argument is ignored.
 */
package consents2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel;

@DebugMetadata(
   c = "pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel$logout$1",
   f = "ConsentsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LogoutLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConsentsViewModel viewModel;

   public LogoutLambda(ConsentsViewModel consentsViewModel, Continuation<? super LogoutLambda> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = consentsViewModel;
   }

   @Override
   public final Continuation<Unit> create(Object arg, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new LogoutLambda(this.viewModel, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object arg, Object argLast) {
      return ((LogoutLambda) (Object) this.create(arg, (Continuation) argLast)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object input) {
      // A failed Result passed in is rethrown here, so neither the log entry nor logout happens.
      ResultKt.throwOnFailure(input);
      // The log entry is written before userManager.logout() runs, so it is recorded even if that call
      // fails.
      this.viewModel.getLogRepository().info("Logout from consents activity.", null);
      this.viewModel.getUserManager().logout();
      return Unit.INSTANCE;
   }
}
