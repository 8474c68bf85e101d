package tickets;

/**
 * Implemented by the component that HiltFragment casts generatedComponent() to; called at most
 * once for each MyTicketsFragment instance.
 */
public interface TicketsCallback {
    void onFragmentAttached(MyTicketsFragment fragment);
}
