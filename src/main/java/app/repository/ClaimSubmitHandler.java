/*
 * Holds the collaborators for submitting a claim: the claim API client, the idempotence manager
 * and repository, the time repository and a coroutine dispatcher. It also holds the SubmitResult
 * types that describe an outcome. SubmitResult has two cases here: Pending, one shared object, and
 * Failure, which carries the Throwable that ended the attempt. attemptCount and retryCount are the
 * only mutable fields and start at 0.
 */
package app.repository;

import app.logarchive.TimeRepository;

import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.SpoApiClaSkup;

public final class ClaimSubmitHandler {
    public int attemptCount;
    public int retryCount;
    public final SpoApiClaSkup spoApiClaSkup;
    public final IdempotenceManager idempotenceManager;
    public final IdempotenceRepository idempotenceRepository;
    public final TimeRepository timeRepository;
    public final kotlinx.coroutines.CoroutineDispatcher scope;

    /**
     * The four API and repository arguments are null-checked before any field is set; scope, the
     * dispatcher, is not checked and may be null.
     */
    public ClaimSubmitHandler(SpoApiClaSkup spoApiClaSkup, IdempotenceManager idempotenceManager,
            IdempotenceRepository idempotenceRepository, TimeRepository timeRepository, kotlinx.coroutines.CoroutineDispatcher scope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spoApiClaSkup, "spoApiClaSkup");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");
        this.spoApiClaSkup = spoApiClaSkup;
        this.idempotenceManager = idempotenceManager;
        this.idempotenceRepository = idempotenceRepository;
        this.timeRepository = timeRepository;
        this.scope = scope;
    }

    public abstract static class SubmitResult {
        public static final class Pending extends SubmitResult {
            public static final Pending INSTANCE = new Pending();
            /** The same shared instance, under the name the Kotlin callers use. */
            public static final Pending instance = INSTANCE;
        }

        public static final class Failure extends SubmitResult {
            public final Throwable error;

            public Failure(Throwable th) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "error");
                this.error = th;
            }

            /**
             * Throwable keeps Object identity equality unless a subclass overrides it, so two
             * Failures usually match only when they carry the very same exception instance.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof Failure) && kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((Failure) obj).error);
            }

            @Override
            public final int hashCode() {
                return this.error.hashCode();
            }

            @Override
            public final String toString() {
                // The text reads Error(error=...) rather than using the class name Failure.
                return "Error(error=" + this.error + ')';
            }
        }

    }

}
