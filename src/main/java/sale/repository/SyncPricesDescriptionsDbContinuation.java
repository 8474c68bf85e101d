/*
 * Resumption frame for ProductSyncRepository.replaceItemDescriptions. Each resume saves the
 * incoming value, sets the sign bit of state, and re-enters that method with null for its first
 * argument and this frame as its continuation.
 */
package sale.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.ProductSyncRepository", f = "ProductSyncRepository.kt", l = {474, 476}, m = "syncPricesDescriptionsDb")
public final class SyncPricesDescriptionsDbContinuation extends ContinuationImpl {

    // These slots start null and are not written in this class.
    public ProductSyncRepository cachedRepository;

    public Object descriptions;

    public Object result;

    public int state;

    public final ProductSyncRepository repository;

    public SyncPricesDescriptionsDbContinuation(ProductSyncRepository repository, Continuation<? super SyncPricesDescriptionsDbContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.replaceItemDescriptions(null, this);
    }
}
