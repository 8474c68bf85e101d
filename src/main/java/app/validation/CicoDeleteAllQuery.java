package app.validation;

import e2.j0;
import e2.x_2;

/**
 * A statement with no placeholders that clears the whole cico table.
 */
public final class CicoDeleteAllQuery extends j0 {
  public CicoDeleteAllQuery(x_2 __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM cico";
    return _query;
  }
}
