/*
 * Callback handed the RailTicketDetailsFragment that the implementer should navigate to.
 */
package app.rail.search;

public interface RailNavigationListener {
	public void onNavigate(RailTicketDetailsFragment buyTicketRailSearchSheet);
}
