/*
 * Resumption frame for BannerRepository.setOneTicketView. It stores the resume value, sets the
 * sign bit of state and re-enters that method with itself.
 */
package sale.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.repository.BannerRepository", f = "BannerRepository.kt", l = {206, 210, 214, 218}, m = "setOneTicketView")
public final class SetOneTicketViewContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final BannerRepository repository;

    public SetOneTicketViewContinuation(BannerRepository repository, Continuation<? super SetOneTicketViewContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument, so anything the method needs on resume has
        // to come from this frame.
        return repository.setOneTicketView(null, this);
    }
}
