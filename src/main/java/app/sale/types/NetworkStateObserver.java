/*
 * Applies each network availability value to the types screen. LOST, UNAVAILABLE or LOSING show
 * the wifi banner and disable the planner entry in the bottom menu; any other value hides the
 * banner and re-enables the planner. invoke builds a fresh instance through create, with the value
 * stored in state, then runs invokeSuspend on that copy. The activity's binding must be set before
 * the first value arrives, or reading it throws.
 */
package app.sale.types;

import kotlin.jvm.functions.Function2;
import availability.Availability;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent;
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity;
import kotlin.coroutines.Continuation;
import ui.binding2.FragmentPlannerDatePickerBinding;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity$initViewModel$1", f = "TypesActivity.kt", l = {}, m = "invokeSuspend")
public final class NetworkStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final TypesActivity activity;

    public NetworkStateObserver(TypesActivity typesActivity, Continuation<? super NetworkStateObserver> continuation) {
        super(2, (Continuation) continuation);
        this.activity = typesActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets its own instance, so one emission's state is never overwritten by the
        // next.
        NetworkStateObserver networkStateObserver = new NetworkStateObserver(this.activity, (Continuation) continuation);
        networkStateObserver.state = obj;
        return (Continuation<Unit>) (Continuation) networkStateObserver;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be an Availability; any other type fails here with
        // ClassCastException.
        return ((NetworkStateObserver) (Object) create((Availability) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        Availability availability = (Availability) this.state;
        // Null or any value outside these three takes the else branch, which restores the normal
        // banner and menu state.
        if (availability == Availability.LOST || availability == Availability.UNAVAILABLE || availability == Availability.LOSING) {
            FragmentPlannerDatePickerBinding binding = this.activity.binding;
            // binding is a late-set property; reading it unset raises
            // UninitializedPropertyAccessException naming "binding".
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((WifiBannerComponent) binding.wifiBanner).setBannerVisible(true);
            // The binding is re-read before each component update, and each read repeats the same
            // unset check.
            FragmentPlannerDatePickerBinding menuBinding = this.activity.binding;
            if (menuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BottomMenuComponent) menuBinding.bottomMenu).setPlannerEnabled(false);
        } else {
            FragmentPlannerDatePickerBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((WifiBannerComponent) binding.wifiBanner).setBannerVisible(false);
            FragmentPlannerDatePickerBinding menuBinding = this.activity.binding;
            if (menuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BottomMenuComponent) menuBinding.bottomMenu).setPlannerEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
