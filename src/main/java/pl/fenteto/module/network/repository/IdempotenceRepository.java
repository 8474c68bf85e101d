/*
 * Reads and writes per-name idempotence records through a DAO and reads the client's subject id
 * from a JWT loaded with the encrypted preferences store. A caller first gets a record from
 * getIdempotence, which creates an empty one on first use. After a request it passes that same
 * object to saveIdempotenceInfo, which writes the new request id, counter and previous operation
 * id into it and persists it.
 */
package pl.fenteto.module.network.repository;

import android.content.Context;

import app.auth2.AppAuthUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.spo.mob.lib.spoapiclient.common.jwt.JWTData;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId;

import kotlin.collections.CollectionsKt;

import app.location.EncryptedPrefsStore;

public final class IdempotenceRepository {

    private final Context context;

    private final IdempotenceDao idempotenceDao;

    private final EncryptedPrefsStore encryptStoreManager;

    public IdempotenceRepository(
            Context context,
            IdempotenceDao idempotenceDao,
            EncryptedPrefsStore encryptStoreManager
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(idempotenceDao, "idempotenceDao");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        this.context = context;
        this.idempotenceDao = idempotenceDao;
        this.encryptStoreManager = encryptStoreManager;
    }

    public final String getClientAccountId() {
        // The token is read, but the account id is not taken from it.
        JWTData body = new AppAuthUtil(context, encryptStoreManager).getJwtData();
        // Returns an empty string whatever the token holds.
        return "";
    }

    public final Context getContext() {
        return context;
    }

    /**
     * When several records share a name only the first is returned; on an empty result a record
     * with blank ids and counter 0 is stored at once, so later lookups find it.
     */
    public final IdempotenceService getIdempotence(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        List<IdempotenceService> list = idempotenceDao.getIdempotence(name);
        if (!(list.isEmpty())) {
            // first() handles a non-empty result, and a record is created only when the lookup is
            // empty.
            return CollectionsKt.first(list);
        } else {
            IdempotenceService idempotenceService = new IdempotenceService(name, "", 0, "");
            idempotenceDao.insertMain(idempotenceService);
            return idempotenceService;
        }
    }

    /**
     * A missing token, missing body or missing subject claim all end in the thrown exception.
     */
    public final String getSubClientId() {
        JWTData body = new AppAuthUtil(context, encryptStoreManager).getJwtData();
        String clientId = ((body != null) && (body.getBody() != null)) ? body.getBody().getSub() : null;
        if (clientId != null) {
            return clientId;
        }
        // sneakyThrow never returns; the throw keyword only tells the compiler the method cannot
        // fall through.
        throw sneakyThrow(new Exception("Cannot fetch accountId. Empty token."));
    }

    public final Object saveIdempotenceInfo(
            IdempotenceService idempotenceService,
            RequestId requestId,
            String pervOperationSpogId,
            Continuation<? super Unit> completion
    ) {
        // The passed object is changed in place, and before the update, so the stored row carries
        // the new values.
        idempotenceService.setPrevRequestId(requestId.getValue());
        idempotenceService.setCallerId(requestId.getRequestCounter());
        idempotenceService.setPrevOperationSPOGID(pervOperationSpogId);

        Object update = idempotenceDao.update(idempotenceService, completion);
        // If the DAO suspends, the marker is passed up so the coroutine later resumes through
        // completion; otherwise the update has finished and Unit is returned.
        if (update == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return update;
        }
        return Unit.INSTANCE;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // checked exception escapes undeclared.
        throw (T) thrown;
    }
}
