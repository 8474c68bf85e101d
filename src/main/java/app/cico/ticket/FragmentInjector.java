/*
 * Component contract that injects the dependencies of an OtherTicketsFragment.
 */
package app.cico.ticket;

public interface FragmentInjector {
    void inject(OtherTicketsFragment otherTicketsFragment);
}
