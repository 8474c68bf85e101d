/*
 * Carries the collaborators for polling an onboarding process (idempotence repository and manager,
 * the CAC client, user and MMM repositories, a dispatcher) and exposes that poll as a Flow of
 * ApiMessage. The Flow's body is in CheckProcessingStatusContinuationKt.checkProcessingStatus,
 * which receives this object and so reaches all its fields. counter is the only mutable field;
 * CounterIncrementCallback and CounterIncrementFunction overwrite it when invoked. Status2 is a
 * value holder for a response code, state, error and data.
 */
package app.repository;

import app.config.loader.PropertiesReader;
import app.dates.DateUtils2;
import app.instance.UserManager;

import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac;

public final class IdempotentRequestSender {
    public int counter;
    public final IdempotenceRepository idempotenceRepository;
    public final IdempotenceManager idempotenceManager;
    public final PropertiesReader bluetoothManager;
    public final UserManager userManager;
    public final DateUtils2 stateStore;
    public final MMMRepository mmmRepository;
    public final SpoApiCac spoApiCac;
    public final kotlinx.coroutines.CoroutineDispatcher helper;

    public IdempotentRequestSender(IdempotenceRepository idempotenceRepository, IdempotenceManager idempotenceManager,
            PropertiesReader bluetoothManager, UserManager userManager, DateUtils2 stateStore,
            MMMRepository mmmRepository, SpoApiCac spoApiCac, kotlinx.coroutines.CoroutineDispatcher helper) {
        // stateStore and helper are not checked and may be null; the other six throw on null
        // before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idempotenceRepository, "idempotenceRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idempotenceManager, "idempotenceManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userManager, "userManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spoApiCac, "spoApiCac");
        this.idempotenceRepository = idempotenceRepository;
        this.idempotenceManager = idempotenceManager;
        this.bluetoothManager = bluetoothManager;
        this.userManager = userManager;
        this.stateStore = stateStore;
        this.mmmRepository = mmmRepository;
        this.spoApiCac = spoApiCac;
        this.helper = helper;
    }

    /**
     * Polls the onboarding process of an anonymous account on the anonymous onboarding applications
     * endpoint and maps its state to an ApiMessage (see CheckProcessingStatusContinuation.kt).
     */
    public final kotlinx.coroutines.flow.Flow<pl.fenteto.module.network.repository.UserAccountRepository.ApiMessage> checkProcessingStatus(String onBoardingProcessId) {
        // flow {} is cold: nothing runs until the Flow is collected, and each new collection
        // starts the poll again with the same process id.
        return kotlinx.coroutines.flow.FlowKt.flow((collector, continuation) ->
                CheckProcessingStatusContinuationKt.checkProcessingStatus(collector, this, onBoardingProcessId, continuation));
    }

    public static final class Status2 {
        public final int responseCode;
        public final String state;
        public final String error;
        public final String data;

        /**
         * The argument order (state, error, responseCode, data) differs from the field order, so
         * positional callers must follow this signature.
         */
        public Status2(String state, String error, int responseCode, String data) {
            this.responseCode = responseCode;
            this.state = state;
            this.error = error;
            this.data = data;
        }

        /**
         * Equal when code, state, error and data all match; two null strings count as equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Status2)) {
                return false;
            }
            Status2 status = (Status2) obj;
            if (this.responseCode != status.responseCode) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, status.state)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, status.error)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.data, status.data);
        }

        @Override
        public final int hashCode() {
            // Folds the fields with multiplier 31, as a Kotlin data class does, with null strings
            // counting 0; e.g. code 200 with all strings null gives 200*31*31*31 = 5,958,200.
            int i = Integer.hashCode(this.responseCode) * 31;
            String state = this.state;
            int i1 = (i + (state == null ? 0 : state.hashCode())) * 31;
            String error = this.error;
            int i2 = (i1 + (error == null ? 0 : error.hashCode())) * 31;
            String data = this.data;
            return i2 + (data != null ? data.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // The data field prints under the label id.
            return "Status(responseCode=" + this.responseCode + ", state=" + this.state + ", error=" + this.error
                    + ", id=" + this.data + ')';
        }
    }

}
