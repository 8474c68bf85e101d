/*
 * Seeds the test app's database with one user row and a consent attribute, opens the account
 * screen and its bottom menu, taps the anonymise row, then checks that the PIN pad fragment is
 * resumed and its container is visible. Polling loops drain the main looper with short sleeps
 * until work from other threads lands. Around the tap, the Architecture Components disk-IO
 * executor is replaced by one that only queues runnables. The tap's database reads therefore start
 * only after the main looper has finished the tap's own work, and only then go to a real default
 * executor.
 */
package pl.fenteto.innompa.module.core.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;

import app.attributes.AdditionalAttri2;
import app.pinpad.PinPadFragment;
import app.user.User;

import di.AppComponent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenteto.innompa.m2go.R;
import testsupport.TestApp;

/** Job 9: on a personalised account, the menu's anonymise row opens the PIN pad that confirms the anonymisation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AccountAnonymizeStartTest {

    @Test
    public void theAnonymiseRowOpensThePinPad() throws Exception {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // The inserts run on a thread of their own, off the Robolectric main thread, and join()
        // holds the test until both rows are stored, so the activity built afterwards sees them.
        Thread store = new Thread(() -> {
            component.userDaoProvider.get().insert(new User(0, true, false, false, false, true, false, "", 1, false, "EPurse",
                    "", "Jan", "Nowak", "", "", "", "", "", "", false));
            try {
                // insertAll is a suspend function, so it is called through runBlocking with the
                // coroutine's continuation c passed as its last argument.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> component.additionalAttrDaoProvider.get()
                        .insertAll(new ArrayList<>(Collections.singletonList(new AdditionalAttri2("CAAConsents", "true"))), c));
            } catch (InterruptedException e) {
                // runBlocking declares InterruptedException, which the lambda cannot throw, so it
                // is rethrown unchecked.
                throw new AssertionError(e);
            }
        });
        store.start();
        store.join();
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();

        // Clicking the status row opens the bottom menu whose anonymise row is awaited below.
        activity.getBinding().accountLlStatus.performClick();
        View row = null;
        // At most 250 rounds of 20 ms, about 5 s; the loop ends as soon as the row exists and is
        // visible.
        for (int i = 0; i < 250 && (row == null || row.getVisibility() != View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            Fragment menu = activity.getSupportFragmentManager().findFragmentByTag("BottomDialogFragmentTag");
            // The menu fragment has no view until it is created, so a null fragment or view keeps
            // the row null and the loop going.
            row = menu == null || menu.getView() == null ? null : menu.getView().findViewById(R.id.bottom_menu_ll_anonymize);
        }
        assertEquals("the personalised account's menu offers anonymisation", View.VISIBLE, row.getVisibility());
        // The tap comes a moment later; the database answers the PIN length after the tap's own
        // work on the main thread (the menu closing) is done, as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Guarded by its own monitor because executeOnDiskIO may be called from any thread.
        List<Runnable> reads = new ArrayList<>();
        // A real executor: it still posts to the main thread and later runs the held reads.
        DefaultTaskExecutor device = new DefaultTaskExecutor();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                synchronized (reads) {
                    reads.add(runnable);
                }
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                device.postToMainThread(runnable);
            }

            @Override
            public boolean isMainThread() {
                return device.isMainThread();
            }
        });
        // The finally block resets the delegate to null, which makes ArchTaskExecutor use its
        // default executor again even if the click throws.
        try {
            row.performClick();
            // Drains the tap's main-thread work while its disk reads are still only queued.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
        synchronized (reads) {
            for (Runnable read : reads) {
                // The held reads run only now, on the real executor, and their results are posted
                // back to the main thread that the next loop drains.
                device.executeOnDiskIO(read);
            }
        }
        PinPadFragment pad = null;
        // The same bounded wait as above, here until the activity's PIN pad fragment is resumed.
        for (int i = 0; i < 250 && (pad == null || !pad.isResumed()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            pad = activity.getPinPadFragment();
        }
        assertTrue("the PIN pad is shown", pad != null && pad.isResumed() && pad.getView() != null);
        assertEquals(View.VISIBLE, activity.getBinding().pinFragmentContainer.getVisibility());
    }
}
