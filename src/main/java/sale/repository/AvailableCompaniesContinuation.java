/*
 * Resumption frame for ProductRepository.getAvailableCompanies. It is a coroutine continuation
 * that stores the value it is resumed with and then calls that method again with itself, so
 * execution carries on from where it suspended.
 */
package sale.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.ProductRepository", f = "ProductRepository.kt", l = {96}, m = "availableCompanies")
public final class AvailableCompaniesContinuation extends ContinuationImpl {

    public ProductRepository cachedRepository;

    public Object result;

    public int state;

    public final ProductRepository repository;

    public AvailableCompaniesContinuation(ProductRepository repository, Continuation<? super AvailableCompaniesContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as being resumed, and the re-entered method can
        // read this through state.
        this.state |= Integer.MIN_VALUE;
        return repository.getAvailableCompanies(this);
    }
}
