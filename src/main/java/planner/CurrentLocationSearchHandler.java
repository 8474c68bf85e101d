/*
 * Adapts PlannerViewModel.createSearchItemFromCurrentLocation into a two-argument Kotlin function
 * object, so a location callback can hand it a Location and a LocationStatus. It acts only when
 * the status has ordinal 0, a location is present, and the view model's searchedItems list holds
 * fewer than two entries. In that case it builds a USER_LOCATION-typed SearchedItem with index 0.
 * It then starts a coroutine in the view model's scope to resolve a place name from the
 * coordinates, and writes the list back with the new item, sorted by index. Any other status, or a
 * null location, returns without touching state.
 */
package planner;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.location.Location;

import java.util.ArrayList;

import app.location.LocationStatus;


import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;

import app.resources.StringResources;

import androidx.lifecycle.ViewModelKt;

public final class CurrentLocationSearchHandler extends FunctionReferenceImpl implements Function2 {

    public CurrentLocationSearchHandler(PlannerViewModel model) {
        // The receiver is the view model and 2 is the arity. The method name and JVM signature
        // strings identify the referenced method, for equality and text of function references.
        super(2, model, PlannerViewModel.class, "createSearchItemFromCurrentLocation", "createSearchItemFromCurrentLocation(Landroid/location/Location;Lpl/fenteto/innompa/module/common/domain/LocationStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Location p0 = (Location) o;
        LocationStatus p1 = (LocationStatus) o1;
        Intrinsics.checkNotNullParameter(p1, "p1");
        PlannerViewModel plannerViewModel = (PlannerViewModel) this.receiver;
        // Ordinal 0 is the first declared LocationStatus constant; every other status falls
        // straight through to the Unit return.
        if (p1.ordinal() == 0) {
            Location location = p0;
            if (location != null) {
                ArrayList<SearchedItem> arrayList = plannerViewModel.searchedItems.getValue();
                // The current position is added only while fewer than two items are present
                if (arrayList == null || arrayList.size() < 2) {
                    // Type 4 is USER_LOCATION in SearchItemTypes. Index 0 makes the sort below put
                    // it ahead of any item with a higher index.
                    SearchedItem searchedItem = new SearchedItem(4, StringResources.getString(plannerViewModel.stringResources, pl.fenteto.innompa.m2go.R.string.planner_current_position), null, location, 0);
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Launched in the view model's scope, so it is cancelled with the view model;
                    // it runs independently of the list update that follows.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(plannerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetPlaceNameFromLatLonCoroutine(plannerViewModel, latitude, longitude, true, null));
                    // A null list is replaced by a new one-element list; otherwise the item is
                    // appended to the existing list in place.
                    if (plannerViewModel.searchedItems.getValue() == null) {
                        plannerViewModel.searchedItems.setValue(CollectionsKt.arrayListOf(new SearchedItem[]{searchedItem}));
                    } else {
                        ArrayList arrayList2 = plannerViewModel.searchedItems.getValue();
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList();
                        }
                        arrayList2.add(searchedItem);
                        // The sort is stable, so an existing item that also has index 0 stays
                        // ahead of the new one.
                        java.util.Collections.sort(arrayList2, new SearchedItemIndexComparator());
                        // Writing the list back is what publishes the change through
                        // searchedItems.
                        plannerViewModel.searchedItems.setValue(arrayList2);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
