package app.domain;

import app.user.User;

import billing.UserBillingDao;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The local user record sits in one row, id 0 (CURRENT_USER_ID). userDao and userBillingDao are
 * the Room DAOs this class is built from; store and createAccountStatusRef write single user
 * columns through userDao.
 */
public final class UserRepository {
    public static final int CURRENT_USER_ID = 0;

    public final app.user.UserRepository userDao;
    public final UserBillingDao userBillingDao;
    public final Store store;
    public final PersonalizedAccountRef createAccountStatusRef;

    public UserRepository(app.user.UserRepository userDao, UserBillingDao userBillingDao) {
        this.userDao = userDao;
        this.userBillingDao = userBillingDao;
        this.store = new Store(userDao);
        this.createAccountStatusRef = new PersonalizedAccountRef(userDao);
    }

    /**
     * The current user (id 0), or null before the row is inserted.
     */
    public final User getUser() {
        return this.userDao.getUser(CURRENT_USER_ID);
    }

    /**
     * Single-column writes on the user row with the given id. Each call blocks until the row is
     * written.
     */
    public static final class Store {
        public final app.user.UserRepository userDao;

        public Store(app.user.UserRepository userDao) {
            this.userDao = userDao;
        }

        // UPDATE user SET anonymous_account = ? WHERE id = ?
        public final void setAnonymousAccount(int userId, boolean anonymousAccount) {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> this.userDao.saveAccountFlag(anonymousAccount, userId, continuation));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while saving anonymous_account", e);
            }
        }

        // UPDATE user SET app_instance_mode = ? WHERE id = ?
        public final void setAppInstanceMode(int mode, int userId) {
            this.userDao.setAppInstanceMode(mode, userId);
        }

        /**
         * UPDATE user SET authorized = 1 WHERE id = ?. The DAO only grants authorization (it binds
         * the fixed value 1); a session ends by deleting the user rows, so false is refused.
         */
        public final void setAuthorized(boolean authorized, int userId) {
            if (!authorized) {
                throw new IllegalArgumentException("authorized can only be set; the session ends by deleting the user");
            }
            this.userDao.setLaunchStage(userId);
        }

        // UPDATE user SET anonymous_account = 0, personalized_account = 1 WHERE id = ?
        public final void setAccountFlag(int userId) {
            this.userDao.setLaunchFlag(userId);
        }
    }

    /**
     * Marks the account of the given user as created and personalized:
     * UPDATE user SET anonymous_account = 0, personalized_account = 1 WHERE id = ?
     */
    public static final class PersonalizedAccountRef {
        public final app.user.UserRepository userDao;

        public PersonalizedAccountRef(app.user.UserRepository userDao) {
            this.userDao = userDao;
        }

        public final void set(int userId) {
            this.userDao.setLaunchFlag(userId);
        }
    }
}
