package app.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent;

/**
 * View helpers called as static functions.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /**
     * Sets what the banner's close button does (besides telling its dismiss listener).
     */
    public static void setOnCloseAction(SolbeNexComponent component, Function0<Unit> action) {
        component.setOnCloseAction(action);
    }
}
