package app.productreturn;

import app.callbacks.ActivityTask;

public final class InitCallback implements ActivityTask {
    public final ReturnActivityBase owner;

    /**
     * Keeps a strong reference to the activity and calls its inject when the init callbacks run.
     */
    public InitCallback(ReturnActivityBase returnActivity) {
        owner = returnActivity;
    }

    @Override
    public final void run() {
        ReturnActivityBase returnActivity = owner;
        returnActivity.inject();
    }
}
