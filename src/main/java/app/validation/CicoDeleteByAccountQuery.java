package app.validation;

import e2.j0;
import e2.x_2;

/**
 * Removes every row belonging to one clientAccountId, which is bound at the single placeholder.
 */
public final class CicoDeleteByAccountQuery extends j0 {
  public CicoDeleteByAccountQuery(x_2 __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM cico WHERE clientAccountId =?";
    return _query;
  }
}
