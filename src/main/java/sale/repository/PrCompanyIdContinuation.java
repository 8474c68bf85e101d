/*
 * Resumption frame for BuyRepository.getPrCompanyId. It records the value it is resumed with and
 * re-enters that method with itself as the continuation.
 */
package sale.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.BuyRepository", f = "BuyRepository.kt", l = {475}, m = "prCompanyId")
public final class PrCompanyIdContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final BuyRepository repository;

    public PrCompanyIdContinuation(BuyRepository repository, Continuation<? super PrCompanyIdContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state flags the call as a resume rather than a first call.
        this.state |= Integer.MIN_VALUE;
        return repository.getPrCompanyId(this);
    }
}
