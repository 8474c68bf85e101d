/*
 * Checks that MainSubscriptionCoroutine, run to completion in runBlocking against a real
 * SubscriptionRepository, hands MainSubscriptionViewModel three subscriptions and their count.
 * Idling the main looper afterwards runs anything queued on the main thread, so the values are
 * there before they are read.
 */
package subscription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.claim.model.Subscription;
import app.claim.model.Time;
import app.subscription.data.SubscriptionRepository;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.innompa.module.core.ui.subscription.main.MainSubscriptionViewModel;

/** The subscriptions screen's load: the view model gets the user's subscriptions and their count. */
@RunWith(RobolectricTestRunner.class)
public class MainSubscriptionLoadTest {

    @Test
    public void theScreensCoroutinePostsTheSubscriptionsAndTheirCount() throws Exception {
        MainSubscriptionViewModel vm = new MainSubscriptionViewModel(new SubscriptionRepository());
        // The coroutine object is the suspending body; runBlocking returns only once it completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new MainSubscriptionCoroutine(vm, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(3), vm.count.getValue());
        List<String> lines = new ArrayList<>();
        for (Subscription s : vm.subscriptions.getValue()) {
            lines.add(s.line + " " + s.notificationDay + " " + s.time);
        }
        // The expected times are built with Time itself, so the check follows Time's own text form
        // rather than a fixed format.
        assertEquals(Arrays.asList("303 Wt " + new Time(12, 45), "304 \u015ar " + new Time(13, 5), "305 Czw " + new Time(7, 41)), lines);
    }
}
