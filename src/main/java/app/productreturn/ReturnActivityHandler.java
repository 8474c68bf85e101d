/*
 * Receives the ProductReturnActivity instance passed from ReturnActivityBase.inject.
 */
package app.productreturn;

import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity;

public interface ReturnActivityHandler {
    void handle(ProductReturnActivity activity);
}
