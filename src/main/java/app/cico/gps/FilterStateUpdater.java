/*
 * Callable that posts the view model's current transport filter to checkResult and then stores it.
 * The fragment's FilterEventObserver reads the filter back out of that event and redraws the
 * filter icons.
 */
package app.cico.gps;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel;

public final class FilterStateUpdater extends Lambda implements Function0 {
    public final GpsPermissionGrantedCicoViewModel viewModel;

    public FilterStateUpdater(GpsPermissionGrantedCicoViewModel $viewModel) {
        super(0);
        this.viewModel = $viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.checkResult.setValue(new ConsumableValue<>(new ActionMessage(this.viewModel.transportFilter, null)));
        // Passes the filter's enum name and the fixed string transport_filter_state_key to the
        // store, after the event has been posted.
        this.viewModel.encryptStoreManager.put(this.viewModel.transportFilter.name(), "transport_filter_state_key");
        return Unit.INSTANCE;
    }
}
