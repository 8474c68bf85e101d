package app.rail.search;

import androidx.fragment.app.s0_2;

import java.util.Comparator;

import app.zendavik.ZendaVik;

/**
 * Orders rail stops by their stopName values.
 */
public final class StopNameComparator<T> implements Comparator {
	@Override // java.util.Comparator
	public final int compare(Object t, Object t2) {
		return s0_2.h(((ZendaVik) t).stopName, ((ZendaVik) t2).stopName);
	}
}
