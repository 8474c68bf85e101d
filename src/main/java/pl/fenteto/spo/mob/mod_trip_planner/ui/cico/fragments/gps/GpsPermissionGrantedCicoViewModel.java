/*
 * Holds the state of the GPS check-in screen once location is available: the nearest stops, loaded
 * and error flags, typed UI messages, the chosen transport filter, coordinates and the active
 * route. The constructor restores the transport filter saved in the encrypted store under
 * "transport_filter_state_key", defaulting to "ALL", and publishes it at once on checkResult.
 * loadNearestStops hands the coordinates, the callback and this view model to
 * GpsCicoCallsKt.launchNearestStops and returns that call's Job. The remaining methods are plain
 * accessors for the fragment.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import app.paging.ListToStringBuilder;

import checks.ArgumentChecks;
import kotlin.jvm.internal.Intrinsics;

import quamedex.utils.TicketUtils;

import app.events.MainViewModelHelper;

import java.util.List;

import kotlinx.coroutines.Job;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop;

import app.location.EncryptedPrefsStore;

import app.cico.gps.NearestStopsLoader;
import app.cico.gps.SelectedStopState;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import app.viewmodel2.BaseViewModel;


import enums.IntHasher;

import androidx.lifecycle.ViewModelKt;

public final class GpsPermissionGrantedCicoViewModel extends BaseViewModel {

    public final MutableLiveData<TypedMessage> uiMessages = new MutableLiveData<>();

    public final MainViewModelHelper preferenceStore;
    public final TSPRepository tspRepository;
    public final MMMRepository mmmRepository;
    public final EncryptedPrefsStore encryptStoreManager;
    public final TicketUtils ticketUtils;
    public final MutableLiveData<List<NearestStop>> nearestStops = new MutableLiveData<>();
    /**
     * Unlike nearestStops, isDataLoaded and hasError are not final; replacing either object leaves
     * existing observers attached to the old one, so they stop seeing new values.
     */
    public MutableLiveData<Boolean> isDataLoaded = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasError = new MutableLiveData<>();

    /**
     * Carries the current TransportFilter, not a check outcome, despite sharing its name with the
     * other screens' result field.
     */
    public final MutableLiveData<ConsumableValue<ActionMessage<TransportFilter>>> checkResult = new MutableLiveData<>();
    /**
     * ALL only until the constructor overwrites it with the restored value.
     */
    public TransportFilter transportFilter = TransportFilter.ALL;

    /**
     * Boxed so that null can mean no position yet; both stay null until something assigns them.
     */
    public Double latitude;
    public Double longitude;

    public SelectedStopState activeRoute;

    public GpsPermissionGrantedCicoViewModel(
        MainViewModelHelper preferenceStore,
        TSPRepository tspRepository,
        MMMRepository mmmRepository,
        EncryptedPrefsStore encryptStoreManager,
        TicketUtils ticketUtils
    ) {
        // preferenceStore is not checked and may be null.
        Intrinsics.checkNotNullParameter(tspRepository, "tspRepository");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(encryptStoreManager, "encryptStoreManager");
        Intrinsics.checkNotNullParameter(ticketUtils, "ticketUtils");
        this.preferenceStore = preferenceStore;
        this.tspRepository = tspRepository;
        this.mmmRepository = mmmRepository;
        this.encryptStoreManager = encryptStoreManager;
        this.ticketUtils = ticketUtils;

        // restore the persisted transport filter and publish it
        TransportFilter stateVal = transportFilter =
                TransportFilter.valueOf(encryptStoreManager.getString("transport_filter_state_key", "ALL"));
        // By this point valueOf has already thrown IllegalArgumentException if the stored text is
        // not exactly one of the four constant names (for example "public" in lower case).
        // setValue must run on the main thread, so building this view model elsewhere makes
        // LiveData throw IllegalStateException.
        checkResult.setValue(new ConsumableValue<>(new ActionMessage<>(stateVal, null)));
    }

    /**
     * A message code with optional text; data is always null for instances made by the
     * two-argument constructor.
     */
    public static final class TypedMessage {
        public final int type;
        public final String message;
        public final List<Object> data;

        public TypedMessage(int type, String message) {
            ArgumentChecks.checkNotNull(type, "type");
            this.type = type;
            this.message = message;
            this.data = null;
        }

        public TypedMessage() {
            // Always throws NullPointerException, so the two-argument constructor is the only way
            // to get an instance.
            throw null;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TypedMessage)) {
                return false;
            }
            TypedMessage typedMessage = (TypedMessage) other;
            return this.type == typedMessage.type &&
                    Intrinsics.areEqual(this.message, typedMessage.message) &&
                    Intrinsics.areEqual(this.data, typedMessage.data);
        }

        @Override
        public int hashCode() {
            // Combines type, message and data in that order with multiplier 31; a null message or
            // null data adds 0.
            int hashCode = IntHasher.hash(this.type) * 31;
            String message = this.message;
            hashCode = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
            List<Object> data = this.data;
            return hashCode + (data != null ? data.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Msg(type=");
            sb.append(this.type);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(", data=");
            return ListToStringBuilder.appendAndBuild(sb, this.data, ')');
        }
    }

    /**
     * Restored by constant name through valueOf, so renaming a constant makes a previously saved
     * name fail to parse.
     */
    public enum TransportFilter {
        PUBLIC,
        TRAIN,
        ALL,
        NONE
    }

    public final Job loadNearestStops(double latitude, double longitude, Function0 callback) {
        // The parameters shadow the latitude and longitude fields, and this method does not assign
        // those fields itself; cancelling the returned Job is how a caller stops the load.
        return app.cico.gps.GpsCicoCallsKt.launchNearestStops(this, latitude, longitude, callback);
    }

    // Accessors in the form the fragment and its listeners read the state above.

    public final MutableLiveData<List<NearestStop>> getNearestStops() {
        return nearestStops;
    }

    public final MutableLiveData<Boolean> isDataLoaded() {
        return isDataLoaded;
    }

    public final MutableLiveData<Boolean> hasError() {
        return hasError;
    }

    public final MutableLiveData<TypedMessage> getUiMessages() {
        return uiMessages;
    }

    public final MutableLiveData<ConsumableValue<ActionMessage<TransportFilter>>> getCheckResult() {
        return checkResult;
    }

    /**
     * null until setActiveRoute is called.
     */
    public final SelectedStopState getActiveRoute() {
        return activeRoute;
    }

    public final void setActiveRoute(SelectedStopState activeRoute) {
        this.activeRoute = activeRoute;
    }
}
