package billing;

import java.util.concurrent.Callable;

import pc.j_2;

/**
 * Runs the insert with the same call order deleteAll uses. The finally step runs even if the
 * insert throws.
 */
public final class UserBillingInsertCallable implements Callable {
  public final UserBillingDaoImpl dao;
  public final UserBilling billing;

  public UserBillingInsertCallable(UserBillingDaoImpl dao, UserBilling billing) {
    this.dao = dao;
    this.billing = billing;
  }

  @Override
  public final Object call() {
    dao.__db.c();
    try {
      dao.__insertionAdapterOfUserBilling.insert(billing);
      dao.__db.m();
      return j_2.a;
    } finally {
      dao.__db.j();
    }
  }
}
