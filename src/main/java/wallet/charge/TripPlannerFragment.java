package wallet.charge;

import android.view.View;

import app.ui3.HiltFragmentBaseB;

/**
 * Base of the wallet top-up amount screen (WalletChargeAmountFragment): a Hilt fragment whose
 * subclass builds its view in onCreateView() and wires its views once the view exists, in
 * onActivityCreated().
 */
public abstract class TripPlannerFragment extends HiltFragmentBaseB {

    /** Builds and returns the screen's view. */
    public abstract View onCreateView();

    /** Sets up the views after they were created; nothing by default. */
    public void onActivityCreated() { }

    @Override
    public final View createContentView() {
        return onCreateView();
    }

    @Override
    public final void setupViews() {
        onActivityCreated();
    }
}
