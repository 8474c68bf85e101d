/*
 * Sets up a one-time injection for the product return activity. The constructor registers an
 * InitCallback, which calls inject once a context is available. inject then passes this activity
 * to the ReturnActivityHandler returned by generatedComponent.
 */
package app.productreturn;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity;

public abstract class ReturnActivityBase extends MainActivity2 {

    /**
     * Set on the first inject call and never cleared, so later calls skip the hand-off.
     */
    public boolean finishRequested = false;

    public ReturnActivityBase() {
        addOnContextAvailableListener(new InitCallback(this));
    }

    // Hands the activity to the component only once.
    @Override
    public final void inject() {
        if (!finishRequested) {
            finishRequested = true;
            // The cast needs generatedComponent() to return a ReturnActivityHandler, and the next
            // line needs this object to be a ProductReturnActivity.
            ReturnActivityHandler handler = (ReturnActivityHandler) generatedComponent();
            handler.handle((ProductReturnActivity) this);
        }
    }
}
