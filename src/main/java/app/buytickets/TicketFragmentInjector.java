/*
 * Injection entry point that the generated component is cast to when the fragment attaches.
 */
package app.buytickets;

public interface TicketFragmentInjector {
    void inject(BuyTicketsFragment buyTicketsFragment);
}
