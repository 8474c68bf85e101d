package app.registry;

import app.base2.BaseDao;

import java.util.List;

import nd.a1_2;

import pc.j_2;

import app.coroutine.context.d_2;

public interface RegistryQrDao extends BaseDao<RegistryQr> {

   /**
    * Returns rows whose blockade flag matches; true is queried as 1, false as 0.
    */
   Object getActiveBlockade(boolean activeBlockade, d_2<? super List<RegistryQr>> completion);

   Object update(RegistryQr item, d_2<? super j_2> completion);

   Object insert(RegistryQr item, d_2<? super j_2> completion);

   Object deleteAll(d_2<? super j_2> completion);

   a1_2 getAll();

   /**
    * Deletes only rows where both registryTime and blockTo are strictly below the given values.
    */
   Object deleteOlderThan(long registryTime, long blockTo, d_2<? super j_2> completion);
}
