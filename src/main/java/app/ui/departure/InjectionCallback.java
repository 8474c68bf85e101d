/*
 * The hook the fragment component is cast to; HiltFragmentBase calls inject once.
 */
package app.ui.departure;

public interface InjectionCallback {
    void inject();
}
