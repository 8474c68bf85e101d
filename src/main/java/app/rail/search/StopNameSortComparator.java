/*
 * Orders stop entries by stopName, placing null names first. SearchTextWatcher uses it to sort the
 * filtered stops.
 */
package app.rail.search;


import java.util.Comparator;

import app.zendavik.ZendaVik;

public final class StopNameSortComparator<T> implements Comparator {
	@Override
	public final int compare(Object value1, Object value2) {
		return kotlin.comparisons.ComparisonsKt.compareValues(((ZendaVik) value1).stopName, ((ZendaVik) value2).stopName);
	}
}
