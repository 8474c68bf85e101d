package app.transaction.details;

/**
 * Forwards a() to owner.O(), which injects the activity only once.
 */
public final class ActivityBackCallback implements c.b_2 {
    public final TransactionDetailsActivityBase owner;

    public ActivityBackCallback(TransactionDetailsActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.owner.O();
    }
}
