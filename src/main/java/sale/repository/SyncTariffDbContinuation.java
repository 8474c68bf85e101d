/*
 * Resumption frame for ProductSyncRepository.syncTariffs. Each resume stores the value, flags the
 * resume in the sign bit of state, and re-enters that method with a null first argument and this
 * frame as its continuation.
 */
package sale.repository;

import app.model2.Quadruple;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.ProductSyncRepository", f = "ProductSyncRepository.kt", l = {522, 523, 524, 525}, m = "syncTariffDb")
public final class SyncTariffDbContinuation extends ContinuationImpl {

    public ProductSyncRepository cachedRepository;

    // Typed as Quadruple, unlike the plain Object slots of the other frames. It starts null and is
    // not set here.
    public Quadruple tariff;

    public Object result;

    public int state;

    public final ProductSyncRepository repository;

    public SyncTariffDbContinuation(ProductSyncRepository repository, Continuation<? super SyncTariffDbContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.syncTariffs(null, this);
    }
}
