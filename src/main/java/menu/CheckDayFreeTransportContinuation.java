/*
 * Saves the state of a suspended free-transport-day check on a MenuNavigator so the call can
 * resume: invokeSuspend records the resume value in result and re-enters
 * MenuNavigator.findActiveFreeTransportDay with this object as its continuation.
 */
package menu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.module.network.navigator.MenuNavigator", f = "MenuNavigator.kt", l = {94}, m = "checkIfDayIsFreeTransport")
public final class CheckDayFreeTransportContinuation extends ContinuationImpl {
    public String day;
    public final MenuNavigator navigator;
    public int label;
    public Object result;

    public CheckDayFreeTransportContinuation(MenuNavigator navigator, Continuation<? super CheckDayFreeTransportContinuation> continuation) {
        super((Continuation) continuation);
        this.navigator = navigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, which marks the re-entry as a
        // resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return navigator.findActiveFreeTransportDay(this);
    }
}
