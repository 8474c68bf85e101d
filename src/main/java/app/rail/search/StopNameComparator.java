/*
 * Orders stop entries by stopName using Kotlin's compareValues, which places a null name before
 * any non-null one.
 */
package app.rail.search;


import java.util.Comparator;

import app.zendavik.ZendaVik;

public final class StopNameComparator<T> implements Comparator {
	@Override // java.util.Comparator
	public final int compare(Object t, Object t2) {
		return kotlin.comparisons.ComparisonsKt.compareValues(((ZendaVik) t).stopName, ((ZendaVik) t2).stopName);
	}
}
