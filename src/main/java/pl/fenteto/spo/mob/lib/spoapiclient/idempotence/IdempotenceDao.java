package pl.fenteto.spo.mob.lib.spoapiclient.idempotence;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Access to idempotence_service_table rows, matched by service name. Methods with the continuation
 * argument hand their work to CoroutinesRoom.execute. insertMain, deleteAll and getIdempotence run inline on the
 * calling thread.
 */
public interface IdempotenceDao {
    Object delete(IdempotenceService idempotenceService, Continuation<? super Unit> continuation);

    Object delete(IdempotenceService[] idempotenceServices, Continuation<? super Unit> continuation);

    void deleteAll();

    /**
     * Returns an empty list, never null, when no row has this name.
     */
    List<IdempotenceService> getIdempotence(String serviceName);

    Object insert(IdempotenceService idempotenceService, Continuation<? super Unit> continuation);

    Object insert(IdempotenceService[] idempotenceServices, Continuation<? super Unit> continuation);

    void insertMain(IdempotenceService idempotenceService);

    Object update(IdempotenceService idempotenceService, Continuation<? super Unit> continuation);

    Object update(IdempotenceService[] idempotenceServices, Continuation<? super Unit> continuation);

    Object updateCallerId(int callerId, String serviceName, Continuation<? super Unit> continuation);

    Object updatePrevOperationSPOGID(String prevOperationSPOGID, String serviceName, Continuation<? super Unit> continuation);

    Object updatePrevRequestId(String prevRequestId, String serviceName, Continuation<? super Unit> continuation);
}
