/*
 * Hands the screen to its injection component exactly once: the constructor registers a callback
 * that calls inject when a Context exists.
 */
package app.sale.types;

import app.ui.base.MainActivity2;
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity;

public abstract class BaseTypesActivity extends MainActivity2 {
    public boolean navigationHandled = false;

    public BaseTypesActivity() {
        this.addOnContextAvailableListener(new TypesActivityCallback(this));
    }

    @Override
    public final void inject() {
        // The flag stops a repeated context callback from handing the activity over twice; the
        // cast below requires the concrete class to be TypesActivity.
        if (!this.navigationHandled) {
            this.navigationHandled = true;
            Object obj = this.generatedComponent();
            TypesNavigator typesNavigator = (TypesNavigator) obj;
            typesNavigator.onTypesShown((TypesActivity) this);
        }
    }
}
