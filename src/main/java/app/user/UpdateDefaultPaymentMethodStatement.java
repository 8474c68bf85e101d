/*
 * A shared UPDATE that stores parameter 1 in default_payment_method_cico of the user row whose id
 * is given as parameter 2.
 */
package app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateDefaultPaymentMethodStatement extends SharedSQLiteStatement {
  public UpdateDefaultPaymentMethodStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE user SET default_payment_method_cico =? WHERE id =?";
  }
}
