package app.myaccount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;

import androidx.room.Room;

import app.domain.AppSettingsRepository;
import app.config.loader.PropertiesReader;
import app.feature.FeatureFlags;
import app.instance.UserManager;
import app.location.BiometricController;
import app.location.EncryptedPrefsStore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import menu.MenuNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModelMembersKt;
import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import pl.fenteto.spo.mob.mod_db_app.AppRoom;

/** The account screen's biometric switch: the PIN's answer is saved, and the screen reads it back on resume. */
@RunWith(RobolectricTestRunner.class)
public class BiometricSettingSaveTest {
    private final AppRoom db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppRoom.class)
            .allowMainThreadQueries().build();

    @After
    public void closeDatabase() {
        db.close();
    }

    private static boolean toggleAndRead(MyAccountViewModel model, boolean enabled) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new ToggleBiometricAuthCoroutine(model, enabled).run(c));
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> MyAccountViewModelMembersKt.isBiometricEnabled(model, c));
    }

    @Test
    public void switchedOnIsStoredAndSwitchedOffAgain() throws Exception {
        MyAccountViewModel model = new MyAccountViewModel(new AppSettingsRepository(db.getAppSettingsDao()),
                bare(UserManager.class), bare(BiometricController.class), bare(UserDataRepository.class),
                bare(PropertiesReader.class), bare(UserAccountRepository.class), bare(WalletRepository.class),
                bare(FeatureFlags.class), bare(MenuNavigator.class), bare(MMMRepository.class),
                bare(CiCoRepository.class), bare(EncryptedPrefsStore.class));
        assertTrue(toggleAndRead(model, true));
        assertFalse(toggleAndRead(model, false));
    }
}
