/*
 * Time-tables screen base that injects dependencies once: the constructor registers
 * TimeTablesInitTrigger, which calls inject when a context becomes available, and initialized
 * blocks repeat injection.
 */
package timetables;

import pl.fenteto.innompa.module.core.ui.time_tables.TimeTablesActivity;

import app.ui.base.MainActivity2;

public abstract class TimeTablesBase extends MainActivity2 {

    public boolean initialized = false;

    public TimeTablesBase() {
        addOnContextAvailableListener(new TimeTablesInitTrigger(this));
    }

    @Override
    public final void inject() {
        if (!initialized) {
            initialized = true;
            TimeTablesInjector injector = (TimeTablesInjector) generatedComponent();
            // The casts require generatedComponent to return a TimeTablesInjector and this object
            // to be a TimeTablesActivity.
            injector.inject((TimeTablesActivity) this);
        }
    }

}
