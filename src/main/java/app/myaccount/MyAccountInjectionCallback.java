package app.myaccount;

import app.task.ActivityTask;

/**
 * Hands the context-available callback back to the owner's guarded inject().
 */
public final class MyAccountInjectionCallback implements ActivityTask {
    public final MyAccountInjectableActivity owner;

    public MyAccountInjectionCallback(MyAccountInjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void inject() {
        owner.inject();
    }
}
