/*
 * Implemented by the component that BaseTypesActivity.inject casts and calls once per activity.
 */
package app.sale.types;

import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity;

public interface TypesNavigator {
    void onTypesShown(TypesActivity typesActivity);
}
