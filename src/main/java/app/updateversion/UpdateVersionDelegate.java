package app.updateversion;

/**
 * Callback given to the activity base; a() only forwards to the activity's inject().
 */
public final class UpdateVersionDelegate implements c.b_2 {
    public final UpdateVersionActivityBase activity;

    public UpdateVersionDelegate(UpdateVersionActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
