package sale;

import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity;

import uibase.BaseComponentActivity;

public abstract class SaleActivityBase extends BaseComponentActivity {

    public boolean started = false;

    public SaleActivityBase() {
        addActivityTask(new SaleStartCallback(this));
    }

    @Override
    public final void startSaleOnce() {
        // Later task runs do nothing once started is set. The component must implement
        // SaleNavigator and this object must be a SaleActivity, or the casts throw
        // ClassCastException.
        if (!started) {
            started = true;
            ((SaleNavigator) getComponent()).showSale((SaleActivity) this);
        }
    }
}
