package app.migration.carrier;

/**
 * Routes a() to the owner's one-time session check.
 */
public final class CarrierCallback implements c.b_2 {
    public final CarrierBaseActivity owner;

    public CarrierCallback(CarrierBaseActivity carrierBaseActivity) {
        this.owner = carrierBaseActivity;
    }

    @Override
    public final void a() {
        this.owner.shouldCheckSession();
    }
}
