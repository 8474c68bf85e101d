package app.sale.companies;

/**
 * Registered in the BaseCompaniesActivity constructor; a() runs the owner's injection.
 */
public final class ActivityInitCallback implements c.b_2 {
    public final BaseCompaniesActivity owner;

    public ActivityInitCallback(BaseCompaniesActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.inject();
    }
}
