package app.migration.passenger;

/**
 * Routes a() to the owning activity's one-time session check.
 */
public final class PassengerProfileCallback implements c.b_2 {
    public final PassengerProfileBaseActivity owner;

    public PassengerProfileCallback(PassengerProfileBaseActivity passengerProfileBaseActivity) {
        this.owner = passengerProfileBaseActivity;
    }

    @Override
    public final void a() {
        this.owner.shouldCheckSession();
    }
}
