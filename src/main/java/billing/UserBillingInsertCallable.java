/*
 * CoroutinesRoom runs this unit of work for the DAO's insert methods. It inserts one record inside
 * a transaction and returns Unit, the Kotlin no-value result.
 */
package billing;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserBillingInsertCallable implements Callable {
  public final UserBillingDaoImpl dao;
  public final UserBilling billing;

  public UserBillingInsertCallable(UserBillingDaoImpl dao, UserBilling billing) {
    this.dao = dao;
    this.billing = billing;
  }

  @Override
  public final Object call() {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfUserBilling.insert(billing);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Rolls back unless setTransactionSuccessful ran.
      dao.__db.endTransaction();
    }
  }
}
