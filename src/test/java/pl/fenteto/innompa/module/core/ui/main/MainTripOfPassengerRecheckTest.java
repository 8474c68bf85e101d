package pl.fenteto.innompa.module.core.ui.main;

import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.logarchive.LogManager;
import app.transactions2.TicketsState;
import app.validation.ValidationEvent;


import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.models.TripOfPassengerValidationData;
import pl.fenteto.module.network.repository.CiCoRepository;
import sale.repository.BannerRepository;

/**
 * A check-in whose trip was not found yet (GO_TO_HOME) leaves its validation waiting; the main
 * screen checks it again: the banner goes to its error state and, when the check fails, the waiting
 * validation is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTripOfPassengerRecheckTest {

    @Test
    public void theMainScreenChecksAValidationStillWaitingForItsTrip() throws Exception {
        // A bare repository: the check itself fails (no settings, no API), which takes its error path.
        CiCoRepository cico = bare(CiCoRepository.class);
        set(CiCoRepository.class, cico, "_processingTrip", StateFlowKt.MutableStateFlow(true));
        set(CiCoRepository.class, cico, "_tripOfPassengerValidationData", StateFlowKt.MutableStateFlow(
                new TripOfPassengerValidationData(7, bare(ValidationEvent.class), "EPURSE")));
        BannerRepository banner = bare(BannerRepository.class);
        MutableSharedFlow<TicketsState> events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        set(BannerRepository.class, banner, "eventFlow", events);

        MainViewModel model = bare(MainViewModel.class);
        set(MainViewModel.class, model, "ciCoRepository", cico);
        set(MainViewModel.class, model, "bannerRepository", banner);
        model.logRepository = new LogManager(null);
        MainActivity activity = bare(MainActivity.class);
        set(MainActivity.class, activity, "viewModel$delegate", LazyKt.lazyOf(model));

        // The activity has no views here; the menu job's failure is kept out of the check's way.
        CoroutineExceptionHandler ignore = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, t) -> Unit.INSTANCE);
        TicketBindingLauncher.INSTANCE.bind(CoroutineScopeKt.CoroutineScope(
                Dispatchers.getUnconfined().plus(SupervisorKt.SupervisorJob(null)).plus(ignore)), activity);

        assertEquals(1, events.getReplayCache().size());
        assertTrue(events.getReplayCache().get(0) instanceof TicketsState.ErrorState);
        assertNull(((StateFlow<?>) cico.getTripOfPassengerValidationData()).getValue());
    }
}
