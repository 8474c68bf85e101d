package billing;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a UserBilling to the update statement for user_billing.
 */
public final class UserBillingUpdateAdapter extends EntityDeletionOrUpdateAdapter {

  public UserBillingUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint conflict abort this statement and undo its changes. There are 17
    // placeholders: 16 SET values plus the id in WHERE.
    return "UPDATE OR ABORT `user_billing` SET `id` = ?,`company_name` = ?,`company_nip` = ?,`company_postcode` = ?,`company_city` = ?,`company_street` = ?,`company_street_number` = ?,`company_apartment_number` = ?,`personal_first_name` = ?,`personal_last_name` = ?,`personal_postcode` = ?,`personal_city` = ?,`personal_street` = ?,`personal_street_number` = ?,`personal_apartment_number` = ?,`is_personal` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    final UserBilling entity = (UserBilling) item;
    // Slots 1 to 16 follow the SET list in order. A new column needs a new slot here, and the
    // WHERE slot number moves with it.
    statement.G(1, entity.id);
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
    // The WHERE id is taken from the same entity.id as slot 1, so the row keeps its id.
    statement.G(17, entity.id);
  }
}
