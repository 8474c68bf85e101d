package pl.fenteto.spo.mob.lib.spoapiclient.idempotence;

import java.util.List;

import pc.j_2;

import app.coroutine.context.d_2;

/**
 * Access to idempotence_service_table rows, matched by service name. Methods with the continuation
 * argument hand their work to e2.f_2.d. insertMain, deleteAll and getIdempotence run inline on the
 * calling thread.
 */
public interface IdempotenceDao {
    Object delete(IdempotenceService idempotenceService, d_2<? super j_2> continuation);

    Object delete(IdempotenceService[] idempotenceServices, d_2<? super j_2> continuation);

    void deleteAll();

    /**
     * Returns an empty list, never null, when no row has this name.
     */
    List<IdempotenceService> getIdempotence(String serviceName);

    Object insert(IdempotenceService idempotenceService, d_2<? super j_2> continuation);

    Object insert(IdempotenceService[] idempotenceServices, d_2<? super j_2> continuation);

    void insertMain(IdempotenceService idempotenceService);

    Object update(IdempotenceService idempotenceService, d_2<? super j_2> continuation);

    Object update(IdempotenceService[] idempotenceServices, d_2<? super j_2> continuation);

    Object updateCallerId(int callerId, String serviceName, d_2<? super j_2> continuation);

    Object updatePrevOperationSPOGID(String prevOperationSPOGID, String serviceName, d_2<? super j_2> continuation);

    Object updatePrevRequestId(String prevRequestId, String serviceName, d_2<? super j_2> continuation);
}
