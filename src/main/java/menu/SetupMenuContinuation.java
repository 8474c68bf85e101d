/*
 * Keeps the suspended state of MenuNavigator.setUpMenu so the call can resume: invokeSuspend
 * stores the resume value in result, flags label as resuming and re-enters setUpMenu with this
 * object as its continuation.
 */
package menu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.module.network.navigator.MenuNavigator", f = "MenuNavigator.kt", l = {87}, m = "setupMenu")
public final class SetupMenuContinuation extends ContinuationImpl {
    public MenuNavigator navigatorRef;
    public final MenuNavigator navigator;
    public int label;
    public Object result;

    public SetupMenuContinuation(MenuNavigator navigator, Continuation<? super SetupMenuContinuation> continuation) {
        super((Continuation) continuation);
        this.navigator = navigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Same sign-bit flag as in the free-transport continuation; the lower bits of label stay
        // intact.
        this.label |= Integer.MIN_VALUE;
        return navigator.setUpMenu(null, null, 0, null, this);
    }
}
