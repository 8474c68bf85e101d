/*
 * Filters the country list of a CountryCodeBottomSheet both when the query changes and when it is
 * submitted, using the same case-insensitive substring match. Each call rebuilds the filtered list
 * from the full list given at construction and submits it to the sheet's adapter.
 */
package app.ui3;

import android.widget.SearchView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import countrycode.CountryCodeUiModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CountrySearchListener implements SearchView.OnQueryTextListener {
    public final CountryCodeBottomSheet fragment;

    /**
     * The complete list, never modified here, so clearing the query brings back every country.
     */
    public final List<CountryCodeUiModel> countries;

    public CountrySearchListener(CountryCodeBottomSheet fragment, ArrayList countries) {
        this.fragment = fragment;
        this.countries = countries;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");

        CountryCodeAdapter adapter = this.fragment.getAdapter();
        Iterable allCountries = this.countries;
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = allCountries.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();

            // countryName is lowercased for each item on each call; a null name throws here.
            String name = ((CountryCodeUiModel)item).countryName;
            Locale locale = Locale.ROOT;

            name = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase(Locale.ROOT)");

            String lowerText = newText.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerText, "this as java.lang.String).toLowerCase(Locale.ROOT)");

            // Both sides are lowercased with Locale.ROOT, so the query "pol" matches the name
            // "Poland", and an empty query matches every name.
            if (StringsKt.contains(name, lowerText, false)) {
                filtered.add(item);
            }
        }

        adapter.submitList(filtered);
        // false leaves the SearchView's default handling in place.
        return false;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        CountryCodeAdapter adapter = this.fragment.getAdapter();
        Iterable allCountries = this.countries;
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = allCountries.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            String name = ((CountryCodeUiModel)item).countryName;
            Locale locale = Locale.ROOT;

            name = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String lowerQuery = query.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Same match as onQueryTextChange, so submitting shows the same result as the last
            // typed text.
            if (StringsKt.contains(name, lowerQuery, false)) {
                filtered.add(item);
            }
        }

        adapter.submitList(filtered);
        // false lets the SearchView carry out its default submit action as well.
        return false;
    }
}
