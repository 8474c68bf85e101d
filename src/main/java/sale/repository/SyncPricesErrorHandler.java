/*
 * Suspend lambda that takes a flow collector, a throwable and a continuation. It logs the
 * throwable through the repository's log manager with a price synchronization tag, then rethrows
 * it unchanged, so the flow still fails. invoke builds a new instance per call to hold the
 * throwable and runs its body directly, ignoring the collector.
 */
package sale.repository;

import app.events.CoroutineUtils;
import app.events.ErrorUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.ProductSyncRepository$syncPrices$3", f = "ProductSyncRepository.kt", l = {}, m = "invokeSuspend")
public final class SyncPricesErrorHandler extends SuspendLambda implements Function3 {

    public Throwable error;

    public final ProductSyncRepository repository;

    public SyncPricesErrorHandler(ProductSyncRepository repository, Continuation<? super SyncPricesErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.repository = repository;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        SyncPricesErrorHandler syncPricesErrorHandler = new SyncPricesErrorHandler(repository, continuation);
        // A separate instance per call stops one failure's throwable from overwriting another's.
        syncPricesErrorHandler.error = th;
        return syncPricesErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // obj is Unit.INSTANCE when this is reached from invoke.
        CoroutineUtils.throwOnFailure(obj);
        Throwable th = this.error;
        repository.logRepository.recordError(ErrorUtils.buildErrorMessage(new String(), repository.getClass().getSimpleName(), "Error synchronization sync prices"), th);
        // This never returns normally: the logged throwable is rethrown, and a null error would
        // surface as NullPointerException.
        throw sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
