package pl.fenteto.innompa.module.core.ui.my_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;
import android.view.View;
import androidx.lifecycle.ViewModel;
import availability.Availability;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.innompa.m2go.databinding.ActivityMyAccountBinding;
import pl.fenteto.module.network.repository.CiCoRepository;

/** While the account screen is started it watches the network and a trip in processing: both gate the biometric switch. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountWatchWhileStartedTest {

    @Test
    public void offlineShowsTheBarAndAProcessingTripBlocksTheSwitch() throws Exception {
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).get();
        activity.binding = ActivityMyAccountBinding.inflate(activity.getLayoutInflater());
        MutableStateFlow<Boolean> processing = StateFlowKt.MutableStateFlow(false);
        CiCoRepository cico = bare(CiCoRepository.class);
        set(cico, "_processingTrip", processing);
        set(cico, "processingTrip", processing);
        MutableStateFlow<Availability> network = StateFlowKt.MutableStateFlow(Availability.AVAILABLE);
        MyAccountViewModel model = bare(MyAccountViewModel.class);
        set(MyAccountViewModel.class, model, "ciCoRepository", cico);
        set(ViewModel.class, model, "mBagOfTags", new HashMap<String, Object>());
        set(ViewModel.class, model, "mCloseables", new LinkedHashSet<Object>());
        model.networkObserver = () -> network;
        set(activity, "viewModel$delegate", LazyKt.lazyOf(model));

        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> MyAccountWatchKt.watchWhileStarted(activity, c));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.noWifiBar.getRoot().getVisibility());
        assertTrue(activity.binding.myAccountSwBiometricAuth.isEnabled());

        network.setValue(Availability.UNAVAILABLE);
        processing.setValue(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.binding.noWifiBar.getRoot().getVisibility());
        assertFalse("offline: the switch is disabled", activity.binding.myAccountSwBiometricAuth.isEnabled());
        assertFalse("a trip in processing: the switch takes no taps", activity.binding.myAccountSwBiometricAuth.isClickable());
        job.cancel(null);
    }
}
