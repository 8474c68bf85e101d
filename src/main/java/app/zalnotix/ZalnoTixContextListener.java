package app.zalnotix;

import activity.ActivityTask;

/**
 * The activity registers this task in its constructor; running it calls inject(), which acts only
 * once per activity.
 */
public final class ZalnoTixContextListener implements ActivityTask {
    public final BaseZalnoTixActivity activity;

    public ZalnoTixContextListener(BaseZalnoTixActivity ticketMessageActivity) {
        this.activity = ticketMessageActivity;
    }

    @Override
    public final void run() {
        this.activity.inject();
    }
}
