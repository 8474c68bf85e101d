/*
 * Injection entry point that the sale base activity casts its generated component to.
 */
package sale;

import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;

public interface SaleNavigator {

    void showSale(SaleActivity target);
}
