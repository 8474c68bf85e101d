/*
 * Contract that HiltInjectedFragment casts its component to, so it can inject a
 * PlannerDatePickerFragment.
 */
package app.planner;

public interface PlannerFragmentInjector {
    void inject(PlannerDatePickerFragment fragment);
}
