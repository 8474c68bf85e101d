/*
 * Base for the sale screen that registers a context-available listener and, on the first inject
 * call, hands the SaleActivity to the generated component through SaleNavigator.
 */
package sale;

import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;

import app.ui.base.MainActivity2;

public abstract class SaleActivityBase extends MainActivity2 {

    public boolean started = false;

    public SaleActivityBase() {
        addOnContextAvailableListener(new SaleStartCallback(this));
    }

    @Override
    public final void inject() {
        // started keeps any later inject call from calling showSale again.
        if (!started) {
            started = true;
            ((SaleNavigator) generatedComponent()).showSale((SaleActivity) this);
        }
    }
}
