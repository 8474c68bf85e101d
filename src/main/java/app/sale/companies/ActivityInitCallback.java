/*
 * Runs the owning activity's inject when its context becomes available.
 */
package app.sale.companies;

public final class ActivityInitCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseCompaniesActivity owner;

    public ActivityInitCallback(BaseCompaniesActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        owner.inject();
    }
}
