/*
 * HiltBaseFragment calls injectFragment on its generated component once, at first attach.
 */
package app.timetable3;

public interface FragmentComponent {
    void injectFragment();
}
