/*
 * Resumption frame for ProductSyncRepository.replaceCompanies. Each resume stores the incoming
 * value, sets the sign bit of state, and re-enters that method with null as its first argument and
 * this frame as its continuation.
 */
package sale.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.ProductSyncRepository", f = "ProductSyncRepository.kt", l = {480, 483}, m = "syncCompaniesDb")
public final class SyncCompaniesDbContinuation extends ContinuationImpl {

    // These public slots start null and are not written in this class. The resumed method can keep
    // values in them across suspensions.
    public ProductSyncRepository cachedRepository;

    public Object companies;

    public Object result;

    public int state;

    public final ProductSyncRepository repository;

    public SyncCompaniesDbContinuation(ProductSyncRepository repository, Continuation<? super SyncCompaniesDbContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.replaceCompanies(null, this);
    }
}
