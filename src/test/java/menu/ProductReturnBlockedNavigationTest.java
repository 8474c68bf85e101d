/*
 * Checks that MenuNavigator.navigate(context) runs only the blocked-carrier action. The navigator
 * is built from bare() dependencies and a LogManager with a null argument. The three actions it
 * can run each record a label in opened, and the list afterwards shows which action ran and how
 * many times.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;

import android.content.Context;

import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;

/**
 * The product return screen calls {@code navigator.navigate(this)} when the carrier state is
 * BLOCKED (ProductReturnActivity, refund state ordinal 2): that opens the blocked-carrier screen,
 * not the tickets tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductReturnBlockedNavigationTest {

    @Test
    public void theReturnScreensNavigateOpensTheBlockedCarrierScreen() throws Exception {
        MenuNavigator navigator = new MenuNavigator(bare(UserManager.class), bare(UserAccountRepository.class),
                new LogManager(null), bare(UserDataRepository.class), bare(EncryptedPrefsStore.class),
                bare(TimeRepository.class), bare(MMMRepository.class));
        List<String> opened = new ArrayList<>();
        // The "blocked carrier" label is attached to setZalnoTixAction; that is the action
        // navigate is expected to run.
        navigator.setZalnoTixAction(from -> { opened.add("blocked carrier"); return Unit.INSTANCE; });
        navigator.setTicketAction(from -> { opened.add("tickets"); return Unit.INSTANCE; });
        navigator.setLockedCarrierAction(from -> { opened.add("locked carrier"); return Unit.INSTANCE; });
        Context context = RuntimeEnvironment.getApplication();

        navigator.navigate(context);

        // Comparing the whole list shows that exactly one action ran, once, and that it was
        // neither the tickets action nor the locked-carrier action.
        assertEquals(List.of("blocked carrier"), opened);
    }
}
