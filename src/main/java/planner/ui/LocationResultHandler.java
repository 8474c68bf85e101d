/*
 * Callback for reverseGeocodeResult that turns the geocoding outcome into a SearchedItem and
 * stores it in the view model for the fragment's current stopIndex, then closes the sheet. A
 * non-null Result becomes a type 1 item wrapping a Stop built from the geocoded name and first two
 * coordinates. A null Result becomes a type 4 item labelled "current position" that carries the
 * raw Location captured when the handler was created.
 */
package planner.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.location.Location;

import planner.SearchedItem;

import pl.fenteto.module.network.models.ztm.geo.Result;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;

public final class LocationResultHandler extends Lambda implements Function1 {
    public final SearchFragment fragment;
    public final Location location;

    public LocationResultHandler(SearchFragment searchFragment, Location location) {
        super(1);
        this.fragment = searchFragment;
        this.location = location;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        SearchFragment searchFragment = this.fragment;
        int defaultStopIndex = SearchFragment.DEFAULT_STOP_INDEX;
        PlannerViewModel viewModel;
        SearchedItem searchItem;

        if (result != null) {
            viewModel = searchFragment.getViewModel();
            String name = result.getName();
            String name2 = result.getName();
            Object firstCoordinate = CollectionsKt.firstOrNull(result.getCoordinates());
            double secondValue = 0.0d;
            String firstText;
            Double firstParsed;
            // Missing or unparsable coordinates become 0.0. For example, coordinates ["21.01",
            // "52.23"] give 21.01 and 52.23, while ["abc"] gives 0.0 for both.
            double doubleValue = (firstCoordinate == null || (firstText = firstCoordinate.toString()) == null || (firstParsed = StringsKt.toDoubleOrNull(firstText)) == null) ? 0.0d : firstParsed.doubleValue();
            Object secondCoordinate = CollectionsKt.getOrNull(result.getCoordinates(), 1);
            String secondText = secondCoordinate != null ? secondCoordinate.toString() : null;
            if (secondText != null) {
                Double secondParsed = StringsKt.toDoubleOrNull(secondText);
                if (secondParsed != null) {
                    secondValue = secondParsed.doubleValue();
                }
            }
            // The two parsed values go into the Stop's fifth and sixth arguments in list order.
            // The other arguments are constants and empty lists.
            Stop item = new Stop(-1, name2, -1, -1, doubleValue, secondValue, 0, 0, CollectionsKt.emptyList(), CollectionsKt.emptyList(), "", null, null, null, null, null);
            int stopIndex = searchFragment.stopIndex;
            // The geocoded name serves both as the item's label and as the Stop's name.
            searchItem = new SearchedItem(1, name, null, item, stopIndex);
        } else {
            viewModel = this.fragment.getViewModel();
            String currentPositionText = this.fragment.getString(pl.fenteto.innompa.m2go.R.string.planner_current_position);
            Intrinsics.checkNotNullExpressionValue(currentPositionText, "getString(R.string.planner_current_position)");
            Location location = this.location;
            int stopIndex = this.fragment.stopIndex;
            searchItem = new SearchedItem(4, currentPositionText, null, location, stopIndex);
        }
        // stopIndex is read when the result arrives, not when the handler was created. Dismissing
        // only after setPlace means the place is stored before the sheet closes.
        viewModel.setPlace(searchItem, this.fragment.stopIndex);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
