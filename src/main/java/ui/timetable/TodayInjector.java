/*
 * Entry point that HiltFragmentBaseTwo casts its component to and calls on first attach.
 */
package ui.timetable;

public interface TodayInjector {
    void inject();
}
