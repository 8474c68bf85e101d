/*
 * Rewrites one user row from a User for Room's EntityDeletionOrUpdateAdapter, whose handle() fills
 * the statement through bind() and executes the UPDATE; UserDaoImpl.update calls it. The query has
 * 22 parameters. The first 21 form the SET list, in the same column order as UserInsertAdapter,
 * and the last one matches the WHERE id.
 */
package app.user;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter<User> {
  public UserUpdateAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation abort this statement with an error. UserDaoImpl.update
    // lets that error through, so its transaction ends without being marked successful.
    return "UPDATE OR ABORT `user` SET `id` = ?,`authorized` = ?,`first_launch` = ?,`first_cico_launch` = ?,`first_personalize_account_launch` = ?,`personalized_account` = ?,`anonymous_account` = ?,`photo` = ?,`app_instance_mode` = ?,`first_request_location_permission` = ?,`default_payment_method_cico` = ?,`pin` = ?,`firstName` = ?,`lastName` = ?,`nationality` = ?,`pesel` = ?,`relief` = ?,`countryCode` = ?,`phoneNumber` = ?,`bankAccountNumber` = ?,`isIdentityConfirmed` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final User entity) {
    // id is bound here as the new value and again at index 22 as the key, so the row keeps its id;
    // for example, a User with id 7 gives SET id = 7 ... WHERE id = 7.
    stmt.bindLong(1, entity.id);
    final int _tmp;
    _tmp = entity.authorized ? 1 : 0;
    stmt.bindLong(2, (long) _tmp);
    final int _tmp_1;
    _tmp_1 = entity.firstLaunch ? 1 : 0;
    stmt.bindLong(3, (long) _tmp_1);
    final int _tmp_2;
    _tmp_2 = entity.firstCicoLaunch ? 1 : 0;
    stmt.bindLong(4, (long) _tmp_2);
    final int _tmp_3;
    _tmp_3 = entity.firstPersonalizeAccountLaunch ? 1 : 0;
    stmt.bindLong(5, (long) _tmp_3);
    final int _tmp_4;
    _tmp_4 = entity.personalizedAccount ? 1 : 0;
    stmt.bindLong(6, (long) _tmp_4);
    final int _tmp_5;
    _tmp_5 = entity.anonymousAccount ? 1 : 0;
    stmt.bindLong(7, (long) _tmp_5);
    // A null photo binds NULL and clears the column, and every nullable text field below follows
    // the same pattern.
    if (entity.photo == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, entity.photo);
    }
    stmt.bindLong(9, entity.appInstanceMode);
    final int _tmp_6;
    _tmp_6 = entity.firstRequestLocationPermission ? 1 : 0;
    stmt.bindLong(10, (long) _tmp_6);
    if (entity.defaultPaymentMethodCico == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, entity.defaultPaymentMethodCico);
    }
    if (entity.pin == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, entity.pin);
    }
    if (entity.firstName == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, entity.firstName);
    }
    if (entity.lastName == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, entity.lastName);
    }
    if (entity.nationality == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, entity.nationality);
    }
    if (entity.pesel == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, entity.pesel);
    }
    if (entity.relief == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, entity.relief);
    }
    if (entity.countryCode == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, entity.countryCode);
    }
    if (entity.phoneNumber == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, entity.phoneNumber);
    }
    if (entity.bankAccountNumber == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, entity.bankAccountNumber);
    }
    final int _tmp_7;
    _tmp_7 = entity.identityConfirmed ? 1 : 0;
    stmt.bindLong(21, (long) _tmp_7);
    // Index 22 is the WHERE key and must stay the last bind, matching the final ? of the query.
    stmt.bindLong(22, entity.id);
  }
}
