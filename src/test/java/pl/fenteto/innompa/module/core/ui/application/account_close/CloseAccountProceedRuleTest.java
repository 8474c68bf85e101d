/*
 * Drives updateCanProceed through several pairs of step and pendingFlag and reads what it posts to
 * canProceed each time. All calls share one model, so each assertion sees what earlier calls left
 * in the LiveData. Because of that, the order of the calls below is part of what is tested.
 */
package pl.fenteto.innompa.module.core.ui.application.account_close;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;

import android.os.Looper;

import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import app.repository.ApiClientConfig;
import menu.MenuNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import quamedex.utils.ProductsUtils;
import quamedex.utils.TicketUtils;
import sale.repository.ProductRepository;

/** The close-account screen's primary button follows canProceed: only steps 1 and 3 with nothing pending. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountProceedRuleTest {
    /**
     * Writes both fields directly before calling updateCanProceed, then drains the main looper so
     * the posted value can be read. Returns null if nothing has ever been posted.
     */
    private Boolean proceed(CloseAccountApplicationViewModel model, int step, Boolean pending) {
        model.step = step;
        model.pendingFlag = pending;
        model.updateCanProceed();
        shadowOf(Looper.getMainLooper()).idle();
        return model.canProceed.getValue();
    }

    @Test
    public void onlyStepsOneAndThreeWithoutPendingTicketsMayProceed() throws Exception {
        CloseAccountApplicationViewModel model = new CloseAccountApplicationViewModel(bare(ApiClientConfig.class),
                bare(UserManager.class), bare(WalletRepository.class), bare(CiCoRepository.class),
                bare(ProductRepository.class), bare(ProductsUtils.class), bare(TicketUtils.class),
                bare(MenuNavigator.class), bare(EncryptedPrefsStore.class), bare(MMMRepository.class));
        // Step 0 posts nothing, so canProceed has never been set and reads null rather than FALSE.
        assertNull(proceed(model, 0, Boolean.FALSE));
        // Step 3 with nothing pending is allowed and posts TRUE.
        assertEquals(Boolean.TRUE, proceed(model, 3, Boolean.FALSE));
        // Step 2 replaces the earlier TRUE with FALSE, which shows that a refusal is posted and
        // not just skipped.
        assertEquals(Boolean.FALSE, proceed(model, 2, Boolean.FALSE));
        assertEquals(Boolean.TRUE, proceed(model, 1, Boolean.FALSE));
        // With pendingFlag TRUE even step 1, which was allowed a call earlier, is refused.
        assertEquals(Boolean.FALSE, proceed(model, 1, Boolean.TRUE));
        // an unknown pending state keeps the last answer
        assertEquals(Boolean.FALSE, proceed(model, 3, null));
    }
}
