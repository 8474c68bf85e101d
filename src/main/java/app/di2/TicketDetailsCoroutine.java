/*
 * Suspend lambda with no arguments that shows ticket details for the current trip. invoke() builds
 * a fresh instance through create() and runs invokeSuspend() at once with Unit. invokeSuspend()
 * reads the trip state from the ticket handler repository and, only when it holds a trip, opens a
 * TicketDetailsBottomSheet on the activity behind the MenuNavigator.
 */
package app.di2;

import app.ui.base.MainActivity2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import ticketdetails.TicketDetailsBottomSheet;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.core.NavConfigurator$init$17", f = "NavConfigurator.kt", l = {}, m = "invokeSuspend")
public final class TicketDetailsCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final ScreenDependencies navConfigurator;

    public TicketDetailsCoroutine(ScreenDependencies screenDependencies, Continuation<? super TicketDetailsCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.navConfigurator = screenDependencies;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TicketDetailsCoroutine(this.navConfigurator, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((TicketDetailsCoroutine) (Object) create((Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it is resumed with is a Result failure; the Unit passed by
        // invoke() goes through.
        ResultKt.throwOnFailure(obj);
        TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET sParam = (TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET) this.navConfigurator.ticketHandlerRepository.tripState.getValue();
        // A null trip state ends the call with nothing shown.
        if (sParam != null) {
            ScreenDependencies navConfiguratorNew = this.navConfigurator;
            TicketDetailsBottomSheet bottomSheet = TicketDetailsBottomSheet.Factory.newInstance(0, sParam, null, null);
            // The MenuNavigator's context must be a MainActivity2, or this cast throws
            // ClassCastException. The sheet is added under the tag
            // TicketDetailsBottomSheetFragment, by which the fragment manager can find it later.
            bottomSheet.show(((MainActivity2) navConfiguratorNew.menuNavigator.getContext()).getSupportFragmentManager(), "TicketDetailsBottomSheetFragment");
        }
        return Unit.INSTANCE;
    }
}
