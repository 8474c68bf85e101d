package billing;

import e2.i_2;
import e2.x_2;

import j2.f_2;

/**
 * Deletes by id only. Every other field of the item is ignored.
 */
public final class UserBillingDeleteAdapter extends i_2 {

  public UserBillingDeleteAdapter(x_2 database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `user_billing` WHERE `id` = ?";
  }

  @Override
  public final void bind(f_2 statement, Object item) {
    statement.G(1, ((UserBilling) item).id);
  }
}
