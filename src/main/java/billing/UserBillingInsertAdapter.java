/*
 * Insert helper for UserBillingInsertCallable. Its statement writes all sixteen user_billing
 * columns from one record, and bind fills the placeholders from the record's fields in the same
 * order.
 */
package billing;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserBillingInsertAdapter extends EntityInsertionAdapter {

  public UserBillingInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // With OR REPLACE, SQLite deletes any existing row that would break a uniqueness constraint,
    // such as a repeated key, before inserting. Writing a record again therefore overwrites it
    // instead of failing.
    return "INSERT OR REPLACE INTO `user_billing` (`id`,`company_name`,`company_nip`,`company_postcode`,`company_city`,`company_street`,`company_street_number`,`company_apartment_number`,`personal_first_name`,`personal_last_name`,`personal_postcode`,`personal_city`,`personal_street`,`personal_street_number`,`personal_apartment_number`,`is_personal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    final UserBilling entity = (UserBilling) item;
    // Placeholder numbers follow the column list in createQuery: 1 is id, 2 to 8 are the company
    // fields, 9 to 15 the personal fields and 16 the flag. Adding a column means shifting both
    // lists together.
    statement.bindLong(1, entity.id);
    // A null string is stored as SQL NULL, and getLatest reads such a column back as null.
    if (entity.companyName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.companyName);
    }
    if (entity.companyNip == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.companyNip);
    }
    if (entity.companyPostcode == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.companyPostcode);
    }
    if (entity.companyCity == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.companyCity);
    }
    if (entity.companyStreet == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.companyStreet);
    }
    if (entity.companyStreetNumber == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.companyStreetNumber);
    }
    if (entity.companyApartmentNumber == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.companyApartmentNumber);
    }
    if (entity.personalFirstName == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.personalFirstName);
    }
    if (entity.personalLastName == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.personalLastName);
    }
    if (entity.personalPostcode == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.personalPostcode);
    }
    if (entity.personalCity == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.personalCity);
    }
    if (entity.personalStreet == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.personalStreet);
    }
    if (entity.personalStreetNumber == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.personalStreetNumber);
    }
    if (entity.personalApartmentNumber == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.personalApartmentNumber);
    }
    // The boolean is stored as an integer, 1 for true and 0 for false. For example, a personal
    // record binds 1 to placeholder 16.
    final int _tmp = entity.isPersonal ? 1 : 0;
    statement.bindLong(16, _tmp);
  }
}
