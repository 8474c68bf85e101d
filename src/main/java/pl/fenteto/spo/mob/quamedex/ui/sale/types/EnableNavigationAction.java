/*
 * Zero-argument callback that sets TypesActivity.canNavigate back to true and returns Unit;
 * TypesActivity registers it as the BuyFragment dismiss callback so another type can be opened
 * afterwards.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.types;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Ponownie pozwala na nawigacje z listy typow.
 */
public final class EnableNavigationAction extends Lambda implements Function0 {

    public final TypesActivity activity;

    public EnableNavigationAction(TypesActivity typesActivity) {
        super(0);
        this.activity = typesActivity;
    }

    @Override
    public Object invoke() {
        activity.canNavigate = true;
        return Unit.INSTANCE;
    }
}
