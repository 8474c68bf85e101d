package billing;

import e2.j0;
import e2.x_2;

/**
 * The single placeholder takes the id of the row to remove.
 */
public final class UserBillingDeleteByIdQuery extends j0 {

  public UserBillingDeleteByIdQuery(x_2 database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM user_billing WHERE id=?";
  }
}
