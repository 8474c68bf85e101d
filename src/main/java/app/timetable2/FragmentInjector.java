/*
 * Single-method contract that HiltFragment casts its generated component to before calling
 * inject().
 */
package app.timetable2;

public abstract interface FragmentInjector {

    public abstract void inject();
}
