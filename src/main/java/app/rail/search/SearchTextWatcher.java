/*
 * Filters the stop list of SearchStopsSheetFragment again whenever the watched text changes. Only
 * afterTextChanged does any work. It keeps each stop whose stopName contains the typed text,
 * ignoring case, sorts the matches by name and hands them to the fragment's adapter.
 */
package app.rail.search;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.list2.ListWithFooterAdapter;
import app.zendavik.ZendaVik;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
	public final SearchStopsSheetFragment fragment;

	public SearchTextWatcher(SearchStopsSheetFragment searchStopsSheetFragment) {
		this.fragment = searchStopsSheetFragment;
	}

	@Override // android.text.TextWatcher
	public final void afterTextChanged(Editable editable) {
		SearchStopsSheetFragment searchStopsSheetFragment = this.fragment;
		ListWithFooterAdapter baseListAdapter = searchStopsSheetFragment.adapter;
		// The adapter must already exist. Without it the method falls through to an
		// uninitialized-property exception and no filtering happens.
		if (baseListAdapter != null) {
			Iterable stops = searchStopsSheetFragment.stops;
			List collection;
			if (stops != null) {
				ArrayList filteredCollection = new ArrayList();
				for (Object element : stops) {
					ZendaVik item = (ZendaVik) element;
					String str = item.stopName;
					String query;
					// A null Editable counts as an empty query, and every name contains the empty
					// string, so all stops pass. For example, the query "cen" keeps a stop named
					// "Central".
					if (editable == null || (query = editable.toString()) == null) {
						query = "";
					}
					if (StringsKt.contains(str, query, true)) {
						filteredCollection.add(element);
					}
				}
				collection = CollectionsKt.sortedWith(filteredCollection, new StopNameSortComparator());
			} else {
				collection = EmptyList.INSTANCE;
			}
			baseListAdapter.replaceItems(collection);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("adapter");
		throw null;
	}

	@Override // android.text.TextWatcher
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override // android.text.TextWatcher
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
