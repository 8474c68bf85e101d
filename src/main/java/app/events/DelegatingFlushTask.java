/*
 * Task bound to an AppService whose t() only forwards to the service delegate's t().
 */
package app.events;

import e3.d_2;

public class DelegatingFlushTask extends d_2 {

    public DelegatingFlushTask(AppService appService) {
        super(appService);
    }

    @Override
    public final void t() {
        ((AppService) this.r).getDelegate().t();
    }
}
