/*
 * Single-method callback asking the implementer to refresh what it shows.
 */
package app.rail.search;

public interface ScreenRefreshListener {
	public void refresh();
}
