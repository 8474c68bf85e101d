package app.rail;

/**
 * Instance of the ticket-handling module held by the app component
 * (di.AppComponent.getPreferencesModule). The factories for TicketHandlerRepository and
 * SolbeNexRepository in api.client.setup.AppModule take it as their first argument and only check
 * that it is there. It is not a UI fragment and carries no state.
 */
public final class RailTicketFragment {
}
