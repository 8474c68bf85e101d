/*
 * Suspend lambda of one Boolean that starts the activity described by CicoActivityArgs. create()
 * copies the Boolean into a new instance, and invoke() builds that instance and runs
 * invokeSuspend() at once with Unit. invokeSuspend() picks a type string from the flag and the
 * login state and starts the activity from the MenuNavigator's context.
 */
package app.di2;

import app.base2.ActivityIntentSource.ActivityStarter;
import app.cico.CicoActivityArgs;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.core.NavConfigurator$init$3", f = "NavConfigurator.kt", l = {}, m = "invokeSuspend")
public final class CicoTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only create() sets this; an instance made by the constructor alone holds false.
    public boolean enabled;

    public final ScreenDependencies navConfigurator;

    public CicoTypeCoroutine(ScreenDependencies navConfigurator, Continuation<? super CicoTypeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.navConfigurator = navConfigurator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CicoTypeCoroutine coroutine = new CicoTypeCoroutine(this.navConfigurator, (Continuation) continuation);
        coroutine.enabled = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CicoTypeCoroutine) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        // Only a false flag with no logged-in user gives the not-logged type. For example,
        // enabled=false while logged out gives cico_type_not_logged. enabled=false while logged in
        // gives cico_type_barcode, and so does enabled=true; with enabled=true the &&
        // short-circuits, so isLoggedIn() is not called.
        String value = ((!enabled) && (!this.navConfigurator.userManager.isLoggedIn())) ? "cico_type_not_logged" : "cico_type_barcode";
        ActivityStarter.start(new CicoActivityArgs(new Integer(67108864), value, enabled), this.navConfigurator.menuNavigator.getContext());
        return Unit.INSTANCE;
    }
}
