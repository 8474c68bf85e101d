/*
 * A no-argument callback that re-enables the floating action button held in the given
 * ActivityMainBinding each time it is invoked.
 */
package app.mainui;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.binding2.ActivityMainBinding;

public final class FabEnableAction extends Lambda<Unit> implements Function0<Unit> {
    public final ActivityMainBinding binding;

    /**
     * The binding is kept rather than the button, so the fab field is read from it on every
     * invoke.
     */
    public FabEnableAction(ActivityMainBinding activityMainBinding) {
        super(0);
        this.binding = activityMainBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((FloatingActionButton) this.binding.fab).setEnabled(true);
        return Unit.INSTANCE;
    }
}
