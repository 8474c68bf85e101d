/*
 * Injection entry point for TimeTablesActivity, reached through the screen's generated component.
 */
package timetables;

import pl.fenteto.innompa.module.core.ui.time_tables.TimeTablesActivity;

public interface TimeTablesInjector {
    void inject(TimeTablesActivity target);
}
