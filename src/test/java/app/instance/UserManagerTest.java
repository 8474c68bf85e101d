/*
 * Tests UserManager's access rules against an in-memory Room database, with the user table created
 * by hand and rows inserted through UserDaoImpl. Login and full access follow the stored user row,
 * and the account link follows the clientAccountId in the token that signIn stores.
 * matchesCurrentClient compares a list of access levels with the stored state. The constructor
 * builds one manager per test over these, and the database is closed after each test.
 */
package app.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.signIn;

import android.content.Context;

import androidx.room.Room;

import app.client.ClientConfiguration;
import app.config.loader.PropertiesReader;
import app.domain.UserRepository;
import app.feature.FeatureFlags;
import app.location.EncryptedPrefsStore;
import app.logarchive.LogManager;
import app.user.User;
import app.user.UserDaoImpl;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

/**
 * UserManager over a real user table. The network repositories it holds are bare instances: the
 * rules tested here reach only the stored token (read from the default preferences) and the user row.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * allowMainThreadQueries lets the DAO run on the test thread, which Room otherwise refuses.
     */
    private final CynoFen db = Room.inMemoryDatabaseBuilder(context, CynoFen.class).allowMainThreadQueries().build();
    private final UserDaoImpl userDao = new UserDaoImpl(db);
    private final UserManager manager;

    public UserManagerTest() throws Exception {
        // Creates the user table with every column the DAO uses, before any row is written.
        db.getOpenHelper().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, "
                + "`authorized` INTEGER NOT NULL, `first_launch` INTEGER NOT NULL, `first_cico_launch` INTEGER NOT NULL, "
                + "`first_personalize_account_launch` INTEGER NOT NULL, `personalized_account` INTEGER NOT NULL, "
                + "`anonymous_account` INTEGER NOT NULL, `photo` TEXT NOT NULL, `app_instance_mode` INTEGER NOT NULL, "
                + "`first_request_location_permission` INTEGER NOT NULL, `default_payment_method_cico` TEXT, "
                + "`pin` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `nationality` TEXT NOT NULL, "
                + "`pesel` TEXT NOT NULL, `relief` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, "
                + "`bankAccountNumber` TEXT NOT NULL, `isIdentityConfirmed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        // Sets the bare account repository's context by reflection so that token reads have a
        // Context.
        Field contextField = UserAccountRepository.class.getDeclaredField("context");
        contextField.setAccessible(true);
        contextField.set(accounts, context);
        manager = new UserManager(context, new UserRepository(userDao, null), accounts, bare(UserDataRepository.class),
                bare(ClientConfiguration.class), bare(PropertiesReader.class), bare(FeatureFlags.class),
                new LogManager(null), bare(EncryptedPrefsStore.class));
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    /**
     * Arguments follow the table's column order: authorized, personalized, anonymous and the
     * instance mode vary, and id is 0 on every call.
     */
    private void user(boolean authorized, boolean personalized, boolean anonymous, int mode) {
        userDao.insert(new User(0, authorized, false, false, false, personalized, anonymous, "", mode, false, null,
                "", "", "", "", "", "", "", "", "", false));
    }

    @Test
    public void fullAccessNeedsAnAuthorizedSessionAndAPersonalizedAccount() {
        // With no row yet, there is no full access and the user counts as logging in for the first
        // time.
        assertFalse(manager.isFullAccess());
        assertTrue(manager.isFirstLogin());
        // Personalized but not authorized is not full access, and authorized without
        // personalization is only logged in.
        user(false, true, false, 1);
        assertFalse(manager.isFullAccess());
        user(true, false, false, 1);
        assertTrue(manager.isLoggedIn());
        assertFalse(manager.isFullAccess());
        user(true, true, false, 1);
        assertTrue(manager.isFullAccess());
    }

    @Test
    public void checkAccessLevelMarksTheAccountLinkedOnlyWhenTheTokenCarriesAnAccountId() {
        user(true, false, false, 1);
        // Without a token that carries clientAccountId, checkAccessLevel returns false and the
        // account stays unlinked; a token with only sub changes nothing.
        assertFalse(manager.checkAccessLevel());
        assertFalse(manager.isAccountLinked());

        signIn(context, "{\"sub\":\"u\"}");
        manager.checkAccessLevel();
        assertFalse(manager.isAccountLinked());

        signIn(context, "{\"clientAccountId\":77}");
        // The id 77 is read from the token; checkAccessLevel still returns false but marks the
        // account linked.
        assertEquals(Integer.valueOf(77), manager.getClientAccountId());
        assertFalse(manager.checkAccessLevel());
        assertTrue(manager.isAccountLinked());
    }

    @Test
    public void accessLevelsMatchOnlyTheStoredInstanceMode() {
        // With no row, no level matches, not even the full list of values.
        assertFalse(manager.matchesCurrentClient(Arrays.asList(UserManager.AccessLevel.values())));
        user(true, true, false, 0);
        // With ANONYMOUS_FULL_ACCESS set, a list that contains it matches, while a list without it
        // and an empty list do not.
        manager.setAccessLevel(UserManager.AccessLevel.ANONYMOUS_FULL_ACCESS);
        assertTrue(manager.matchesCurrentClient(Arrays.asList(
                UserManager.AccessLevel.FULL_ACCESS, UserManager.AccessLevel.ANONYMOUS_FULL_ACCESS)));
        assertFalse(manager.matchesCurrentClient(Arrays.asList(
                UserManager.AccessLevel.FULL_ACCESS, UserManager.AccessLevel.LOCKED_CARRIER)));
        assertFalse(manager.matchesCurrentClient(Collections.emptyList()));
        // After switching to NO_ACCESS, a list holding only that level matches.
        manager.setAccessLevel(UserManager.AccessLevel.NO_ACCESS);
        assertTrue(manager.matchesCurrentClient(Collections.singletonList(UserManager.AccessLevel.NO_ACCESS)));
    }
}
