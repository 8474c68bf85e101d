/*
 * Holds the collaborators and paging state for EMV card operations and fixes a per-device identity
 * when it is built. The constructor null-checks most services, stores them, sets a fixed channel
 * code and derives deviceIdHash from the IdempotenceManager's device id. Construction fails with
 * an Exception if either the device id or its hash is null, so every instance carries a non-null
 * hash.
 */
package sale.repository;

import android.content.Context;

import app.dates.DateUtils2;
import app.events.ErrorUtils;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc;

public final class EmvCardsRepository {
    public final CoroutineDispatcher dispatcher;
    public final String deviceIdHash;
    /**
     * Both paging counters start at 0, and nothing in this class changes them.
     */
    public int cardsPageCount;
    public int cardsPage;
    public final IdempotenceManager idempotenceManager;
    public final IdempotenceRepository idempotenceRepository;
    public final TimeRepository timeRepository;
    public final SpoApiCac spoApiCac;
    public final SpoApiEpc spoApiEpc;
    /**
     * Null after construction, because nothing in this class fills it.
     */
    public List<EmvcardsResponse.Item> cards;
    public final DateUtils2 dateHelper;
    public final LogManager logRepository;
    public final String channelCode;

    public EmvCardsRepository(Context context, UserAccountRepository userAccountRepository, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, TimeRepository timeRepository, SpoApiCac spoApiCac, SpoApiEpc spoApiEpc, DateUtils2 dateUtils2, CoroutineDispatcher dispatcher, LogManager logManager) {
        // Each check throws before any field is set if its argument is null, and the message names
        // the parameter.
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        Intrinsics.checkNotNullParameter(spoApiCac, "spoApiCac");
        Intrinsics.checkNotNullParameter(spoApiEpc, "spoApiEpc");
        // The log manager is checked under the name logRepository.
        Intrinsics.checkNotNullParameter(logManager, "logRepository");
        this.idempotenceManager = idempotenceManager;
        this.idempotenceRepository = idempotenceRepository;
        this.timeRepository = timeRepository;
        this.spoApiCac = spoApiCac;
        this.spoApiEpc = spoApiEpc;
        this.dateHelper = dateUtils2;
        this.dispatcher = dispatcher;
        this.logRepository = logManager;
        this.channelCode = "8E31";
        String deviceId = idempotenceManager.getDeviceId();
        if (deviceId != null) {
            String hashDeviceId = ErrorUtils.hashDeviceId(deviceId);
            if (hashDeviceId != null) {
                this.deviceIdHash = hashDeviceId;
                return;
            }
        }
        // Reached when getDeviceId or hashDeviceId gives null. sneakyThrow throws the checked
        // Exception itself, and the outer throw only lets Java see that the constructor ends here.
        throw sneakyThrow(new Exception("Empty deviceId."));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the given throwable is thrown unchanged even when
        // it is a checked exception.
        throw (T) thrown;
    }
}
