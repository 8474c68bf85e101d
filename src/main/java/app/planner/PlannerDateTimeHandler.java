/*
 * Turns the date picker result into planner state: it sets the departure flag and time type,
 * publishes the chosen date-time or null, and triggers a reload.
 */
package app.planner;

import java.time.LocalDateTime;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;

/**
 * Three-argument callback taking the picker's date-time, arrival flag and chosen-time flag. It updates the
 * planner view model and reloads.
 */
public final class PlannerDateTimeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final PlannerFragment owner;

    public PlannerDateTimeHandler(PlannerFragment owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        LocalDateTime localDateTime = (LocalDateTime)object0;
        // Both incoming flags are negated. Example: arrival=false and chosen-time=true give
        // isDeparture=true and clearFlag=false.
        boolean isDeparture = !(Boolean)object1;
        boolean clearFlag = !(Boolean)object2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localDateTime, "localDateTime");

        PlannerFragment tmp0 = this.owner;
        PlannerViewModel plannerViewModel = tmp0.getPlannerViewModel();

        plannerViewModel.isDeparture = isDeparture;

        String departure = "departure";
        // In both branches timeType is "departure" when isDeparture is true and "arrive"
        // otherwise. clearFlag only decides whether null or the picked value is posted and used
        // for the reload. Example: clearFlag=false with 10:30 posts 10:30 and reloads for 10:30.
        if(clearFlag) {
            plannerViewModel.searchParams.timeType = isDeparture ? departure : "arrive";
            plannerViewModel.dateTime.postValue(null);
            plannerViewModel.reload(null);
        }
        else {
            plannerViewModel.searchParams.timeType = isDeparture ? departure : "arrive";
            plannerViewModel.dateTime.postValue(localDateTime);
            plannerViewModel.reload(localDateTime);
        }
        return kotlin.Unit.INSTANCE;
    }
}
