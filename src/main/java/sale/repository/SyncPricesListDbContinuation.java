/*
 * Resumption frame for ProductSyncRepository.replacePricesList. It keeps each resume value, sets
 * the sign bit of state and re-enters that method with a null first argument and itself as the
 * continuation.
 */
package sale.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.ProductSyncRepository", f = "ProductSyncRepository.kt", l = {459, 463}, m = "syncPricesListDb")
public final class SyncPricesListDbContinuation extends ContinuationImpl {

    // These public slots start null and are not written in this class.
    public ProductSyncRepository cachedRepository;

    public Object list;

    public Object result;

    public int state;

    public final ProductSyncRepository repository;

    public SyncPricesListDbContinuation(ProductSyncRepository repository, Continuation<? super SyncPricesListDbContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.replacePricesList(null, this);
    }
}
