/*
 * Hides the main screen's SolbeNexComponent banner by setting it to View.GONE, so the banner also
 * stops taking layout space. invoke throws UninitializedPropertyAccessException if the activity's
 * binding is unset, and throws NullPointerException if the binding holds no banner.
 */
package pl.fenteto.innompa.module.core.ui.main;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent;

import ui.binding2.ActivityMainBinding;

public final class SolbeNexHider extends Lambda implements Function0 {
    public final MainActivity activity;

    public SolbeNexHider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMainBinding = null;
        }
        SolbeNexComponent solbeNexComponent = (SolbeNexComponent) activityMainBinding.solbeNexComponent;
        Intrinsics.checkNotNullExpressionValue(solbeNexComponent, "binding.solbeNexComponent");
        // The banner is only hidden here. Nothing in this class shows it again.
        solbeNexComponent.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

}
