/*
 * Zero-argument Kotlin function bound to one view model. Invoking it first posts the view model's
 * transportFilter to checkResult, wrapped in ActionMessage and ConsumableValue. It then passes the
 * filter's name with transport_filter_state_key to encryptStoreManager.put and returns Unit.
 */
package app.cico.gps;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel;

/** Publishes the current transport filter and stores its name. */
public final class TransportFilterSaveAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GpsPermissionGrantedCicoViewModel model;

    public TransportFilterSaveAction(GpsPermissionGrantedCicoViewModel gpsPermissionGrantedCicoViewModel) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.model = gpsPermissionGrantedCicoViewModel;
    }

    @Override
    public final Object invoke() {
        GpsPermissionGrantedCicoViewModel gpsPermissionGrantedCicoViewModel = this.model;
        gpsPermissionGrantedCicoViewModel.checkResult.setValue(new ConsumableValue<>(new ActionMessage<>(gpsPermissionGrantedCicoViewModel.transportFilter, null)));
        this.model.encryptStoreManager.put(this.model.transportFilter.name(), "transport_filter_state_key");
        return kotlin.Unit.INSTANCE;
    }
}
