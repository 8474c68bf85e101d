package pl.fenteto.innompa.module.core.ui.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.transactions2.TicketsState;
import app.validation.ValidationEvent;

import di.AppComponent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.module.network.repository.CiCoRepository;
import testsupport.TestApp;

/**
 * A check-in whose trip was not found yet (GO_TO_HOME) leaves its validation waiting; the main
 * screen checks it again: the banner goes to its error state and, when the check fails, the waiting
 * validation is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainTripOfPassengerRecheckTest {

    @Test
    public void theMainScreenChecksAValidationStillWaitingForItsTrip() throws Exception {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        CiCoRepository cico = component.ciCoRepositoryProvider.get();
        ValidationEvent checkIn = new ValidationEvent(null, "CI", "BUS", "AND", "S1", "QR", null, 0, 0, null, "OK", null,
                null, null, null, null, "2026-12-15T10:00:00+01:00", "CI", 3, true, null, "ACCOUNT", 7, 1, 1, null, null, null, null, null, null);
        // The check-in was accepted but its trip is not among the passenger's trips yet; the servers answer nothing now.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> cico.decisionTripOfPassenger$app(7, 3, null, null, checkIn, null, true, "EPURSE", c));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StateFlow<?> waiting = (StateFlow<?>) cico.getTripOfPassengerValidationData();
        for (int i = 0; i < 100 && waiting.getValue() != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.getViewModel().getBannerRepository().getEventState().getValue() instanceof TicketsState.ErrorState);
        assertNull(waiting.getValue());
    }
}
