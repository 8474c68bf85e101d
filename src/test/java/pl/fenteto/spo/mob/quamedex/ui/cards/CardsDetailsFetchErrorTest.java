package pl.fenteto.spo.mob.quamedex.ui.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.logarchive.LogManager;
import app.model2.ActionMessage;

import java.lang.reflect.Field;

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
    @SuppressWarnings("unchecked")
    private static <T> T bare(Class<T> type) throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object u = f.get(null);
        return (T) u.getClass().getMethod("allocateInstance", Class.class).invoke(u, type);
    }

    private static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    public void withoutASignedInAccountTheCardIsNotFetchedAndFetchErrorIsPosted() throws Exception {
        UserManager users = bare(UserManager.class);
        set(UserManager.class, users, "userAccountRepository", bare(UserAccountRepository.class));
        BuyRepository buy = bare(BuyRepository.class);
        set(BuyRepository.class, buy, "userManager", users);
        EmvCardsRepository cards = bare(EmvCardsRepository.class);
        set(EmvCardsRepository.class, cards, "logRepository", new LogManager(null));

        CardsDetailsViewModel model = new CardsDetailsViewModel(cards, bare(MenuNavigator.class),
                new EncryptedPrefsStore(RuntimeEnvironment.getApplication()), buy);
        model.fetchCardById(42);

        ActionMessage<?> message = model.stateLiveData.getValue().value;
        assertEquals(CardsDetailsViewModel.CardsDetailsStatus.FETCH_ERROR, message.action);
        assertNull(message.data);
    }
}
