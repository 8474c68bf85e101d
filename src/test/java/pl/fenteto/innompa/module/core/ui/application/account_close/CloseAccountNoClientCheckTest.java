/*
 * Checks that checkActiveTickets on CloseAccountApplicationViewModel posts TRUE to
 * checkActiveTicketsResult when the user manager's account repository has no signed-in account.
 * Apart from the user manager and its repository, the view model is built only from bare
 * collaborators. The test passes only if the check finishes before it uses any of them. The main
 * looper is drained before the LiveData is read.
 */
package pl.fenteto.innompa.module.core.ui.application.account_close;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;

import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.repository.ApiClientConfig;
import menu.MenuNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.module.network.repository.*;
import quamedex.utils.ProductsUtils;
import quamedex.utils.TicketUtils;
import sale.repository.ProductRepository;

/** Without a logged-in account (no token) the active-tickets check reports done at once, without any request. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountNoClientCheckTest {
    @Test
    public void missingClientAccountFinishesTheTicketCheckImmediately() throws Exception {
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", RuntimeEnvironment.getApplication());
        UserManager users = bare(UserManager.class);
        set(UserManager.class, users, "userAccountRepository", accounts);
        // bare repositories: any request the check sent would throw
        CloseAccountApplicationViewModel model = new CloseAccountApplicationViewModel(bare(ApiClientConfig.class),
                users, bare(WalletRepository.class), bare(CiCoRepository.class),
                bare(ProductRepository.class), bare(ProductsUtils.class), bare(TicketUtils.class),
                bare(MenuNavigator.class), bare(EncryptedPrefsStore.class), bare(MMMRepository.class));
        // The constructor does not take the logger, so logRepository is set on the field before
        // the check runs.
        model.logRepository = new LogManager(null);
        model.checkActiveTickets();
        // Drains the main looper so a value the check posts reaches the LiveData before getValue
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, model.checkActiveTicketsResult.getValue());
    }
}
