package billing;

import e2.j0;
import e2.x_2;

/**
 * Removes every row. getLatest returns null after this.
 */
public final class UserBillingDeleteAllQuery extends j0 {

  public UserBillingDeleteAllQuery(x_2 database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM user_billing";
  }
}
