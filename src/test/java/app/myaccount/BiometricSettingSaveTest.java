package app.myaccount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;

import androidx.lifecycle.ViewModelKt;
import androidx.room.Room;

import app.domain.AppSettingsRepository;
import app.config.loader.PropertiesReader;
import app.feature.FeatureFlags;
import app.instance.UserManager;
import app.location.BiometricController;
import app.location.EncryptedPrefsStore;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import menu.MenuNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel;
import pl.fenteto.innompa.module.core.ui.my_account.TripProcessingRefreshAction;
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

    /** Runs the action the switch hands to the PIN check once the PIN is right, then reads the setting back. */
    private static boolean toggleAndRead(MyAccountActivity activity, MyAccountViewModel model, boolean enabled) throws Exception {
        new TripProcessingRefreshAction(activity, enabled).invoke();
        Job work = JobKt.getJob(ViewModelKt.getViewModelScope(model).getCoroutineContext());
        for (int i = 0; i < 100 && SequencesKt.any(work.getChildren()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> BiometricAuthCoroutineKt.isBiometricAuth(model, c));
    }

    @Test
    public void switchedOnIsStoredAndSwitchedOffAgain() throws Exception {
        MyAccountViewModel model = new MyAccountViewModel(new AppSettingsRepository(db.getAppSettingsDao()),
                bare(UserManager.class), bare(BiometricController.class), bare(UserDataRepository.class),
                bare(PropertiesReader.class), bare(UserAccountRepository.class), bare(WalletRepository.class),
                bare(FeatureFlags.class), bare(MenuNavigator.class), bare(MMMRepository.class),
                bare(CiCoRepository.class), bare(EncryptedPrefsStore.class));
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).get();
        set(activity, "viewModel$delegate", LazyKt.lazyOf(model));
        assertTrue(toggleAndRead(activity, model, true));
        assertFalse(toggleAndRead(activity, model, false));
    }
}
