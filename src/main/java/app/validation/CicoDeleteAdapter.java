package app.validation;

import e2.i_2;
import e2.x_2;

import j2.f_2;

/**
 * Deletes the single row matching the event's cicoId. A null cicoId matches no row, since id =
 * NULL is never true in SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CicoDeleteAdapter extends i_2 {
  public CicoDeleteAdapter(x_2 __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `cico` WHERE `id` = ?";
  }

  @Override
  public void bind(final f_2 stmt, final Object item) {
    final ValidationEvent item_ = (ValidationEvent) item;
    if (item_.cicoId == null) {
      stmt.Y(1);
    } else {
      stmt.G(1, item_.cicoId);
    }
  }
}
