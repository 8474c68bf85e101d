package app.user;

import app.base2.BaseDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A BaseDao for User. The fetch and save methods are suspend calls that return Object through a
 * Continuation, and the set methods act on the user with the given id.
 */
public interface UserRepository extends BaseDao<User> {
    /** Writes the user row on the calling thread (INSERT OR REPLACE). */
    void insert(User user);

    Object fetchAccountInfo(Continuation<? super Unit> continuation);

    User getUser(int id);

    void setAppInstanceMode(int id, int mode);

    void setFlag(int id, boolean value);

    void setLaunchFlag(int id);

    void setLaunchStage(int id);

    void setStringValue(int id, String value);

    void setTextField(int id, String value);

    Object saveAccountFlag(boolean isPersonalized, int accountType, Continuation<? super Unit> continuation);

    Object saveFirstLaunch(boolean selected, int newState, Continuation<? super Unit> continuation);

    Object saveIdentityFlag(boolean newState, int oldState, Continuation<? super Unit> continuation);

    Object saveAuthorized(boolean isAuthorized, int isAuthorized2, Continuation<? super Unit> continuation);

    /** Stores the user's default check-in payment method (setStringValue) for the user with the given id. */
    default void setValue(int id, String paymentMethod) {
        setStringValue(id, paymentMethod);
    }
}
