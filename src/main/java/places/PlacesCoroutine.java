package places;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;
import planner.GetByNameCoroutine;

/**
 * The place search launched for each change of the search text: looks the text up by name
 * (GetByNameCoroutine) and posts the places found, tagged with the planner slot stopIndex (0 the
 * start, 1 the destination), to the view model's search results.
 */
public final class PlacesCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String query;
    public final PlannerViewModel viewModel;
    public final int stopIndex;

    public PlacesCoroutine(String query, PlannerViewModel viewModel, int stopIndex, Continuation<? super PlacesCoroutine> continuation) {
        this.query = query;
        this.viewModel = viewModel;
        this.stopIndex = stopIndex;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new GetByNameCoroutine(query, viewModel, stopIndex).getByName(continuation);
    }
}
