package app.carrier4;

import app.base2.BaseDao;

public interface CarrierDao extends BaseDao<Carrier> {

  /**
   * Removes every row of carrier_type.
   */
  Object deleteCarrierTypes(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

  Object deleteAllCarriers(kotlin.coroutines.Continuation<? super kotlin.Unit> cont);
}
