/*
 * Checks that selecting a card in CardsDetailsViewModel, while the stored last payment method has
 * method 3, writes back a payment method that keeps 3, carries the card's id and shows the last
 * four digits of the card number. One EncryptedPrefsStore is handed both to the view model and,
 * through reflection, to the BuyRepository's storageManager. Both therefore read and write the
 * same saved method.
 */
package pl.fenteto.spo.mob.quamedex.ui.cards;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;

import app.cardsui.CardDetailsUiModel;
import app.location.EncryptedPrefsStore;
import app.transactions2.PayMethodType;

import java.lang.reflect.Field;
import java.util.Collections;

import menu.MenuNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sale.repository.BuyRepository;
import sale.repository.EmvCardsRepository;

@RunWith(RobolectricTestRunner.class)
public class CardsDetailsSelectCardTest {
    @Test
    public void choosingACardWhileCardPaymentIsSelectedStoresItWithItsLastFourDigits() throws Exception {
        EncryptedPrefsStore store = new EncryptedPrefsStore(RuntimeEnvironment.getApplication());
        // The method value 3 set here is the one expected to survive the selection.
        store.setLastPayMethod(new PayMethodType(3, 0, 0, null, 11));
        BuyRepository buy = (BuyRepository) bare(BuyRepository.class);
        // BuyRepository is built bare, so its storage field is filled by hand to point at the same
        // store.
        Field storage = BuyRepository.class.getDeclaredField("storageManager");
        storage.setAccessible(true);
        storage.set(buy, store);

        CardsDetailsViewModel model = new CardsDetailsViewModel((EmvCardsRepository) bare(EmvCardsRepository.class),
                (MenuNavigator) bare(MenuNavigator.class), store, buy);
        // The full number 1234567812345678 ends in 5678, which differs from the "1234" field, so
        // the assertion shows which of the two the display name comes from.
        model.selectedCardDetails = new CardDetailsUiModel(42, "Visa", "2030-01-01", 0, false, "1234",
                "1234567812345678", "07", "2030", true, Collections.emptyList(), false, "");
        // Card 42 matches the id in selectedCardDetails.
        model.selectCard(42, false);

        PayMethodType stored = (PayMethodType) store.getLastPayMethod(PayMethodType.class);
        // The method stays 3, the display name is the last four digits and the id is 42.
        assertEquals(3, stored.method);
        assertEquals("5678", stored.shortNameToDisplay);
        assertEquals(Integer.valueOf(42), stored.emvCardId);
    }
}
