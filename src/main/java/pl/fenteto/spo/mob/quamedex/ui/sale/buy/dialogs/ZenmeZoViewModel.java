/*
 * Holds two repositories and one string state flow that starts empty. state and routeState are the
 * same flow object, so a value written through either is seen through both.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs;

import kotlinx.coroutines.flow.StateFlowKt;
import app.transactions.DictionaryUseCaseFactory;
import app.transactions.ZonesMapperHolder;
import app.viewmodel2.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ZenmeZoViewModel extends BaseViewModel {

    public final DictionaryUseCaseFactory zoneRepository;

    public final ZonesMapperHolder routeRepository;

    public final MutableStateFlow state;

    /** The search text typed on the zones screen (the same flow as state). */
    public final MutableStateFlow<String> routeState;

    public ZenmeZoViewModel(DictionaryUseCaseFactory zoneRepository, ZonesMapperHolder routeRepository) {
        this.zoneRepository = zoneRepository;
        this.routeRepository = routeRepository;
        // The flow starts with an empty string, so collectors get a non-null value from the first
        // emission.
        this.state = StateFlowKt.MutableStateFlow("");
        this.routeState = this.state;
    }
}
