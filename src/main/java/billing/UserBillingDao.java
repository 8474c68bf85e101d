/*
 * Contract for storing billing records: suspending insert, latest-row read and delete-all.
 */
package billing;

import app.base2.BaseDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserBillingDao extends BaseDao<UserBilling> {
    Object insertInTransaction(UserBilling userBilling, Continuation<? super Unit> completion);

    UserBilling getLatest();

    void deleteAll();
}
