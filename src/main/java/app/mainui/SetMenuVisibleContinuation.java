/*
 * Keeps the suspended state of MainActivity.setMenuVisible. label records the resume point, and
 * L$0 and currentActivity hold values across the suspension. invokeSuspend re-enters
 * setMenuVisible with this object.
 */
package app.mainui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.main.MainActivity", f = "MainActivity.kt", l = {966}, m = "setMenuVisible")
public final class SetMenuVisibleContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public MainActivity currentActivity;
    public Object L$0;
    public int label;

    public SetMenuVisibleContinuation(MainActivity mainActivity, Continuation<? super SetMenuVisibleContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Saves the resume result first, then sets the sign bit of label so setMenuVisible can
        // tell this re-entry apart from a fresh call.
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.setMenuVisible(this.activity, this);
    }
}
