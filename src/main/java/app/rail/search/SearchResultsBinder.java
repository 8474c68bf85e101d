/*
 * Single callback contract handing a SearchStopsSheetFragment to whatever binds it.
 */
package app.rail.search;

public interface SearchResultsBinder {
    void bind(SearchStopsSheetFragment fragment);
}
