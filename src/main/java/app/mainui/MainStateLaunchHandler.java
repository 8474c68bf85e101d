/*
 * Filters consumable values by payload type. Only when the wrapped value is a LocationEvent does
 * it pass a new ShowOpenMenuContinuation for the activity to s0_2.s, with the activity's
 * FragmentScopes scope. Any other payload is ignored.
 */
package app.mainui;

import androidx.fragment.app.s0_2;

import app.location.LocationEvent;
import app.model2.ConsumableValue;
import app.scopes.FragmentScopes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class MainStateLaunchHandler extends Lambda implements Function1<ConsumableValue, Unit> {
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
        // instanceof is false for null, so a null payload also does nothing.
        if (consumableValue.value instanceof LocationEvent) {
            MainActivity mainActivity = this.activity;
            s0_2.s(FragmentScopes.scopeOf(mainActivity), null, 0, new ShowOpenMenuContinuation(mainActivity, null), 3);
        }
    }
}
