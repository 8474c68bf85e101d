/*
 * Writes a whole User as one row of the user table for Room's EntityInsertionAdapter, which
 * compiles createQuery() once, calls bind() for each entity and executes the insert. The 21 column
 * names in the SQL line up one to one with the 21 bind indexes in bind(). Adding or moving a field
 * therefore means changing both, in the same order.
 */
package app.user;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInsertAdapter extends EntityInsertionAdapter<User> {
  public UserInsertAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means an existing row with a conflicting key is removed and this row written in
    // its place, so inserting a User whose id already exists overwrites it instead of failing.
    return "INSERT OR REPLACE INTO `user` (`id`,`authorized`,`first_launch`,`first_cico_launch`,`first_personalize_account_launch`,`personalized_account`,`anonymous_account`,`photo`,`app_instance_mode`,`first_request_location_permission`,`default_payment_method_cico`,`pin`,`firstName`,`lastName`,`nationality`,`pesel`,`relief`,`countryCode`,`phoneNumber`,`bankAccountNumber`,`isIdentityConfirmed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final User entity) {
    stmt.bindLong(1, entity.id);
    final int _tmp;
    // Booleans go in as 1 or 0, and UserDaoImpl.getUser reads any nonzero value back as true.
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
    // Each nullable text field takes this null check and binds SQL NULL when the field is null.
    if (entity.photo == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, entity.photo);
    }
    // appInstanceMode is stored as its raw int, widened to long, with no range check.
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
  }
}
