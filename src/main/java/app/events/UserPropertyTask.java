/*
 * Runnable that sends one user property through the UserPropertyService's current binder. When no
 * binder is set, it logs an error and drops the value.
 */
package app.events;

public final class UserPropertyTask implements Runnable {
    public final EventOrigin origin;
    public final boolean nullOrigin;
    public final UserPropertyValue property;
    public final UserPropertyService service;

	public UserPropertyTask(UserPropertyService userPropertyService, UserPropertyValue userPropertyValue, boolean nullOrigin, EventOrigin eventOrigin) {
        this.service = userPropertyService;
        this.property = userPropertyValue;
        this.nullOrigin = nullOrigin;
        this.origin = eventOrigin;
    }

    @Override
    public final void run() {
        ServiceBinder binder;
        UserPropertyService service = this.service;
        // The binder is read once into a local, so the null check and the later call use the same
        // object.
        binder = service.binder;
        if (binder == null) {
            ((AppService) service.r).getLogger().errorLog.log("Discarding data. Failed to set user property");return;
        }

        i5.o_2.h(this.property);
        // When nullOrigin is true, null is passed in place of origin. onServiceCallDone runs only
        // on this path, not after a discard.
        this.service.setUserProperty(binder, nullOrigin ? null : this.origin, this.property);
        this.service.onServiceCallDone();
    }
}
