/*
 * Filters the picker's full country list by a case-insensitive substring match on country names
 * and pushes the matches to the fragment's adapter. Typing and submitting run the same filter, so
 * submitting just applies the current text again. Both callbacks return false, leaving the
 * SearchView's own default handling in place.
 */
package countrycode;

import android.widget.SearchView;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CountrySearchListener implements SearchView.OnQueryTextListener {
    public final CountryCodePickerFragment fragment;
    /**
     * The full list from onViewCreated; it is never changed here, and each query starts again from
     * all of it.
     */
    public final List<CountryCodeUiModel> countries;
    
    public CountrySearchListener(CountryCodePickerFragment fragment, ArrayList countries) {
        this.fragment = fragment;
        this.countries = countries;
    }
    
    @Override public final boolean onQueryTextChange(String query) {
        Intrinsics.checkNotNullParameter(query, "newText");
        CountryCodePickerFragment fragment = this.fragment;
        int defaultIndex = CountryCodePickerFragment.DEFAULT_INDEX;
        ListAdapter adapter = fragment.getCountryAdapter();
        Iterable countries = this.countries;
        ArrayList matches = new ArrayList<>();
        for (Object country : countries) {
            String countryName = ((CountryCodeUiModel) country).countryName;
            // Lowercasing with Locale.ROOT keeps matching the same on any device language, for
            // example avoiding the Turkish dotless i.
            Locale locale = Locale.ROOT;
            String lowerName = countryName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String lowerQuery = query.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // A substring match, so "ger" finds Germany, Algeria and Niger; an empty query matches
            // every name and restores the whole list.
            if (StringsKt.contains(lowerName, lowerQuery, false)) {
                matches.add(country);
            }
        }
        // ListAdapter diffs this new list against the shown one, so only changed rows are updated.
        adapter.submitList(matches);
        // False lets the SearchView carry out its default action as well.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        CountryCodePickerFragment fragment = this.fragment;
        int defaultIndex = CountryCodePickerFragment.DEFAULT_INDEX;
        ListAdapter adapter = fragment.getCountryAdapter();
        Iterable countries = this.countries;
        ArrayList matches = new ArrayList<>();
        for (Object country : countries) {
            String countryName = ((CountryCodeUiModel) country).countryName;
            Locale locale = Locale.ROOT;
            String lowerName = countryName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String lowerQuery = query.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (StringsKt.contains(lowerName, lowerQuery, false)) {
                matches.add(country);
            }
        }
        adapter.submitList(matches);
        return false;
    }
}
