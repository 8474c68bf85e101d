/*
 * Resumption frame that records each resume value, marks the resume in the sign bit of state, and
 * calls ProductSyncRepository.syncContractsWithDepends again with a null first argument and itself
 * as the continuation.
 */
package sale.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.ProductSyncRepository", f = "ProductSyncRepository.kt", l = {491}, m = "syncContractsWithDependsDb")
public final class SyncContractsDbContinuation extends ContinuationImpl {

    // Starts null and is not set in this class.
    public ProductSyncRepository cachedRepository;

    public Object result;

    public int state;

    public final ProductSyncRepository repository;

    public SyncContractsDbContinuation(ProductSyncRepository repository, Continuation<? super SyncContractsDbContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.syncContractsWithDepends(null, this);
    }
}
