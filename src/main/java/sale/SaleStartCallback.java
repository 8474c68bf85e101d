package sale;

import tasks.ActivityTask;

/**
 * Registered by SaleActivityBase's constructor; every run delegates to startSaleOnce, which acts
 * only once.
 */
public final class SaleStartCallback implements ActivityTask {

    public final SaleActivityBase activity;

    public SaleStartCallback(SaleActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void runTask() {
        activity.startSaleOnce();
    }
}
