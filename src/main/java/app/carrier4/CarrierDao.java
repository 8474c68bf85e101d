package app.carrier4;

import app.base2.BaseDao;

public interface CarrierDao extends BaseDao<Carrier> {

  /**
   * Removes every row of carrier_type.
   */
  Object deleteCarrierTypes(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

  Object deleteAllCarriers(kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

  /** Stores name as the user's name of the carrier (client id) id; its row is made when missing. */
  Object saveName(int id, String name, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

  /** The name stored for the carrier (client id) id, or null when none is stored. */
  Object nameOf(int id, kotlin.coroutines.Continuation<? super String> cont);
}
