/*
 * Resumption frame that stores the value it is resumed with, sets the sign bit of state to mark a
 * resume, and continues by calling BannerRepository.isTicketLoaded with itself.
 */
package sale.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.BannerRepository", f = "BannerRepository.kt", l = {625}, m = "shouldStopTimer")
public final class ShouldStopTimerContinuation extends ContinuationImpl {

    // Written on every resume, before the method is re-entered.
    public Object result;

    public int state;

    public final BannerRepository repository;

    public ShouldStopTimerContinuation(BannerRepository repository, Continuation<? super ShouldStopTimerContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.isTicketLoaded(this);
    }
}
