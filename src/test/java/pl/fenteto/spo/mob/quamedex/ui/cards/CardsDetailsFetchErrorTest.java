/*
 * Checks that CardsDetailsViewModel posts FETCH_ERROR with no data when asked for a card while the
 * user chain has no signed-in account. The user manager, buy repository and cards repository are
 * bare objects linked by setting their private fields, so the account lookup ends at a bare
 * UserAccountRepository.
 */
package pl.fenteto.spo.mob.quamedex.ui.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import app.logarchive.LogManager;
import app.model2.ActionMessage;


import menu.MenuNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.instance.UserManager;
import app.location.EncryptedPrefsStore;
import pl.fenteto.module.network.repository.UserAccountRepository;
import sale.repository.BuyRepository;
import sale.repository.EmvCardsRepository;

@RunWith(RobolectricTestRunner.class)
public class CardsDetailsFetchErrorTest {
    @Test
    public void withoutASignedInAccountTheCardIsNotFetchedAndFetchErrorIsPosted() throws Exception {
        // The bare UserAccountRepository under this UserManager holds no account, which is the
        // condition under test.
        UserManager users = bare(UserManager.class);
        set(UserManager.class, users, "userAccountRepository", bare(UserAccountRepository.class));
        BuyRepository buy = bare(BuyRepository.class);
        set(BuyRepository.class, buy, "userManager", users);
        // The cards repository gets a real LogManager built with null.
        EmvCardsRepository cards = bare(EmvCardsRepository.class);
        set(EmvCardsRepository.class, cards, "logRepository", new LogManager(null));

        CardsDetailsViewModel model = new CardsDetailsViewModel(cards, bare(MenuNavigator.class),
                new EncryptedPrefsStore(RuntimeEnvironment.getApplication()), buy);
        // The id 42 matches nothing set up in this test.
        model.fetchCardById(42);

        // The state live data holds a wrapper whose value is the ActionMessage; on this error its
        // data must be null.
        ActionMessage<?> message = model.stateLiveData.getValue().value;
        assertEquals(CardsDetailsViewModel.CardsDetailsStatus.FETCH_ERROR, message.action);
        assertNull(message.data);
    }
}
