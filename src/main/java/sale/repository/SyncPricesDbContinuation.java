/*
 * Resumption frame for ProductSyncRepository.replacePrices. It saves each resume value, sets the
 * sign bit of state and re-enters that method with a null first argument and itself as the
 * continuation.
 */
package sale.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.ProductSyncRepository", f = "ProductSyncRepository.kt", l = {468, 470}, m = "syncPricesDb")
public final class SyncPricesDbContinuation extends ContinuationImpl {

    // These slots start null and are not written in this class.
    public ProductSyncRepository cachedRepository;

    public Object prices;

    public Object result;

    public int state;

    public final ProductSyncRepository repository;

    public SyncPricesDbContinuation(ProductSyncRepository repository, Continuation<? super SyncPricesDbContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.replacePrices(null, this);
    }
}
