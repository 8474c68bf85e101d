/*
 * Injection entry point that HiltFragment's generated component is cast to, for a SearchFragment.
 */
package planner.ui;

public interface FragmentInjector {
    void inject(SearchFragment searchFragment);
}
