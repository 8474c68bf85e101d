/*
 * Suspend lambda that takes a flow collector, a throwable and a continuation. It records the
 * throwable through the repository's log manager under the tag contractsWithDepends, then rethrows
 * it, so the failure still ends the flow. invoke makes a fresh instance to hold the throwable and
 * runs its body at once, and the collector is not used.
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

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.ProductSyncRepository$syncContractsWithDepends$3", f = "ProductSyncRepository.kt", l = {}, m = "invokeSuspend")
public final class SyncContractsErrorHandler extends SuspendLambda implements Function3 {

    public Throwable error;

    public final ProductSyncRepository repository;

    public SyncContractsErrorHandler(ProductSyncRepository repository, Continuation<? super SyncContractsErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.repository = repository;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        SyncContractsErrorHandler syncContractsErrorHandler = new SyncContractsErrorHandler(repository, continuation);
        // A fresh instance per call keeps the errors of separate failures apart.
        syncContractsErrorHandler.error = th;
        return syncContractsErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // obj is Unit.INSTANCE when this is reached from invoke.
        CoroutineUtils.throwOnFailure(obj);
        Throwable th = this.error;
        repository.logRepository.recordError(ErrorUtils.buildErrorMessage(new String(), repository.getClass().getSimpleName(), "contractsWithDepends"), th);
        // This always throws: the same throwable is rethrown after logging, and a null error would
        // surface as NullPointerException.
        throw sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
