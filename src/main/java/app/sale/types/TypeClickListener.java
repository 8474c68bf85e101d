/*
 * Single-method callback receiving a TypesViewModel.ProductType; TypesAdapter requires a non-null
 * instance.
 */
package app.sale.types;

import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel;

public interface TypeClickListener {
    void onTypeSelected(TypesViewModel.ProductType productType);
}
