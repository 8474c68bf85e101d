/*
 * Coroutine DAO for registry_qr as seen from Java: each Object-returning method takes the caller's
 * Continuation and returns either its result or the suspension marker. getAll instead hands back a
 * Flow that emits the whole table.
 */
package app.registry;

import app.base2.BaseDao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface RegistryQrDao extends BaseDao<RegistryQr> {

   Object getActiveBlockade(boolean activeBlockade, Continuation<? super List<RegistryQr>> completion);

   Object update(RegistryQr item, Continuation<? super Unit> completion);

   Object insert(RegistryQr item, Continuation<? super Unit> completion);

   Object deleteAll(Continuation<? super Unit> completion);

   Flow<List<RegistryQr>> getAll();

   Object deleteOlderThan(long registryTime, long blockTo, Continuation<? super Unit> completion);
}
