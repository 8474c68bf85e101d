/*
 * Gathers in one object the API clients for several modules (CAC, CLI, PIM, CAA, and two MMM
 * clients, one authorized and one not), the idempotence manager and repository, the time, user,
 * account, MMM and log repositories, and a coroutine dispatcher. Every reference field is final
 * and is set once in the constructor. The four int counters are public and mutable, start at 0,
 * and this class never writes them. Fixed module identifiers and keys for the CAC and PIM calls
 * are set next to the injected collaborators.
 */
package app.repository;

import android.content.Context;

import app.config.loader.PropertiesReader;
import app.dates.DateUtils2;
import app.instance.UserManager;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;

import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.SpoApiCaa;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.SpoApiMmm;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.SpoApiPim;

import sale.repository.ProductRepository;

public final class ApiClientConfig {
    /**
     * Plain counters that start at 0; nothing in this class reads or changes them.
     */
    public int attemptCount;
    public int retryCount;
    /** The operation counter of the passenger-account (PIM) calls; their counter function writes it. */
    public int failureCount;
    /** The operation counter of the client-account closing (CAC) calls; their counter function writes it. */
    public int pendingCount;
    public final UserAccountRepository userAccountRepository;
    public final IdempotenceManager idempotenceManager;
    public final IdempotenceRepository idempotenceRepository;
    public final TimeRepository timeRepository;
    /**
     * Holds the constructor's appSettings argument under a different name; it is not null-checked,
     * so it may be null.
     */
    public final DateUtils2 stateStore;
    public final SpoApiCac spoApiCac;
    public final SpoApiCli spoApiCli;
    public final SpoApiPim spoApiPim;
    public final SpoApiCaa spoApiCaa;
    public final SpoApiMmm spoApiMmmAuthorized;
    public final SpoApiMmm spoApiMmmNotAuthorized;
    /**
     * Holds the constructor's lockedAppHelper argument; like stateStore it skips the null check
     * and may be null.
     */
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final UserManager userManager;
    public final MMMRepository mmmRepository;
    public final PropertiesReader bluetoothManager;
    public final LogManager logRepository;
    /**
     * These four strings are the same for every instance; they come from literals in the
     * constructor, not from arguments.
     */
    public final String cacModuleId;
    public final String cacKey;
    public final String pimModuleId;
    public final String pimKey;

    /**
     * The null checks all run before any field is assigned, so a null in a checked parameter
     * throws and leaves no half-built object behind.
     */
    public ApiClientConfig(Context context, UserAccountRepository userAccountRepository, IdempotenceManager idempotenceManager, IdempotenceRepository idempotenceRepository, TimeRepository timeRepository, DateUtils2 appSettings, SpoApiCac spoApiCac, SpoApiCli spoApiCli, SpoApiPim spoApiPim, SpoApiCaa spoApiCaa, SpoApiMmm spoApiMmmAuthorized, SpoApiMmm spoApiMmmNotAuthorized, kotlinx.coroutines.CoroutineDispatcher lockedAppHelper, UserManager userManager, ProductRepository productRepository, MMMRepository mmmRepository, PropertiesReader bluetoothManager, LogManager logRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spoApiCac, "spoApiCac");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spoApiCli, "spoApiCli");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spoApiPim, "spoApiPim");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spoApiCaa, "spoApiCaa");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spoApiMmmAuthorized, "spoApiMmmAuthorized");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spoApiMmmNotAuthorized, "spoApiMmmNotAuthorized");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userManager, "userManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        this.userAccountRepository = userAccountRepository;
        this.idempotenceManager = idempotenceManager;
        this.idempotenceRepository = idempotenceRepository;
        this.timeRepository = timeRepository;
        this.stateStore = appSettings;
        this.spoApiCac = spoApiCac;
        this.spoApiCli = spoApiCli;
        this.spoApiPim = spoApiPim;
        this.spoApiCaa = spoApiCaa;
        this.spoApiMmmAuthorized = spoApiMmmAuthorized;
        this.spoApiMmmNotAuthorized = spoApiMmmNotAuthorized;
        this.dispatcher = lockedAppHelper;
        this.userManager = userManager;
        this.mmmRepository = mmmRepository;
        this.bluetoothManager = bluetoothManager;
        this.logRepository = logRepository;
        // The identifier and key pairs are assigned last and come from constants, so changing them
        // means editing this constructor, not the callers.
        this.cacModuleId = "cac";
        this.cacKey = "8E3C";
        this.pimModuleId = "pim";
        this.pimKey = "91BB";
    }

}
