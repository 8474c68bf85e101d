/*
 * Holds an EPC API client, a coroutine dispatcher and a log manager for other code to use, and has
 * no logic of its own.
 */
package sale.repository;

import app.logarchive.LogManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SpoApiEpc;

public final class EpcRepository {

    public final CoroutineDispatcher dispatcher;

    public final LogManager logRepository;

    public final SpoApiEpc spoApiEpc;

    /**
     * Only the client and the log manager are null-checked, and the dispatcher is stored as given.
     */
    public EpcRepository(SpoApiEpc spoApiEpc2, CoroutineDispatcher dispatcher, LogManager logManager) {
        Intrinsics.checkNotNullParameter(spoApiEpc2, "spoApiEpc");
        Intrinsics.checkNotNullParameter(logManager, "logRepository");
        spoApiEpc = spoApiEpc2;
        this.dispatcher = dispatcher;
        logRepository = logManager;
    }
}
