package app.mainui;


import app.location.LocationEvent;
import app.model2.ConsumableValue;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Reacts only to values whose payload is a LocationEvent; any other payload is ignored.
 * consumableValue must be non-null, since its value is read without a check.
 */
public final class MainStateLaunchHandler extends Lambda<Unit> implements Function1<ConsumableValue, Unit> {
    public final MainActivity activity;

    public MainStateLaunchHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ConsumableValue consumableValue) {
        invoke2(consumableValue);
        return Unit.INSTANCE;
    }

    public final void invoke2(ConsumableValue consumableValue) {
        if (consumableValue.value instanceof LocationEvent) {
            MainActivity mainActivity = this.activity;
            // ShowOpenMenuContinuation is given the activity's fragment scope and no continuation
            // of its own.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOpenMenuContinuation(mainActivity, null));
        }
    }
}
