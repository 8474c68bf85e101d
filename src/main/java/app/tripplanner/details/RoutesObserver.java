/*
 * One-shot observer that draws the first non-empty route list on the fragment's map and then stops
 * observing the routes event.
 */
package app.tripplanner.details;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;


public final class RoutesObserver extends Lambda implements Function1 {
    public final DetailsFragment fragment;

    public RoutesObserver(DetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "routes");
        // Empty lists are skipped and leave the observer attached, so it keeps waiting for a list
        // that has routes.
        if (!list.isEmpty()) {
            DetailsFragment.drawRoutes(this.fragment, list);
            // removeObservers drops every observer that the view lifecycle owner registered on
            // routesEvent, not only this one.
            this.fragment.getPlannerModel().routesEvent.removeObservers(this.fragment.getViewLifecycleOwner());
        }
        return Unit.INSTANCE;
    }
}
