package billing;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a UserBilling to the insert statement for user_billing.
 */
public final class UserBillingInsertAdapter extends EntityInsertionAdapter {

  public UserBillingInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE makes a uniqueness conflict delete the clashing row and insert this one, rather
    // than failing the statement.
    return "INSERT OR REPLACE INTO `user_billing` (`id`,`company_name`,`company_nip`,`company_postcode`,`company_city`,`company_street`,`company_street_number`,`company_apartment_number`,`personal_first_name`,`personal_last_name`,`personal_postcode`,`personal_city`,`personal_street`,`personal_street_number`,`personal_apartment_number`,`is_personal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    final UserBilling entity = (UserBilling) item;
    // Placeholders are numbered from 1 and follow the column list above. Bind positions must move
    // with any change to that list.
    statement.G(1, entity.id);
    // Null fields and non-null fields take separate branches, one per column.
    if (entity.companyName == null) {
      statement.Y(2);
    } else {
      statement.s(2, entity.companyName);
    }
    if (entity.companyNip == null) {
      statement.Y(3);
    } else {
      statement.s(3, entity.companyNip);
    }
    if (entity.companyPostcode == null) {
      statement.Y(4);
    } else {
      statement.s(4, entity.companyPostcode);
    }
    if (entity.companyCity == null) {
      statement.Y(5);
    } else {
      statement.s(5, entity.companyCity);
    }
    if (entity.companyStreet == null) {
      statement.Y(6);
    } else {
      statement.s(6, entity.companyStreet);
    }
    if (entity.companyStreetNumber == null) {
      statement.Y(7);
    } else {
      statement.s(7, entity.companyStreetNumber);
    }
    if (entity.companyApartmentNumber == null) {
      statement.Y(8);
    } else {
      statement.s(8, entity.companyApartmentNumber);
    }
    if (entity.personalFirstName == null) {
      statement.Y(9);
    } else {
      statement.s(9, entity.personalFirstName);
    }
    if (entity.personalLastName == null) {
      statement.Y(10);
    } else {
      statement.s(10, entity.personalLastName);
    }
    if (entity.personalPostcode == null) {
      statement.Y(11);
    } else {
      statement.s(11, entity.personalPostcode);
    }
    if (entity.personalCity == null) {
      statement.Y(12);
    } else {
      statement.s(12, entity.personalCity);
    }
    if (entity.personalStreet == null) {
      statement.Y(13);
    } else {
      statement.s(13, entity.personalStreet);
    }
    if (entity.personalStreetNumber == null) {
      statement.Y(14);
    } else {
      statement.s(14, entity.personalStreetNumber);
    }
    if (entity.personalApartmentNumber == null) {
      statement.Y(15);
    } else {
      statement.s(15, entity.personalApartmentNumber);
    }
    // is_personal is bound as 1 or 0.
    final int _tmp = entity.isPersonal ? 1 : 0;
    statement.G(16, _tmp);
  }
}
