package app.zenmezo

import app.logarchive.LogManager
import app.model2.UiState
import app.transactions2.Zone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZoneCitiesViewModel
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZoneCitiesViewModel.ZoneCitiesConf

// The city list of a zone ticket (ZoneCitiesFragment) and its view model in the forms it uses.

/** The request the city list shows: the conf of the current step, null before the sheet sets it. */
@Suppress("UNCHECKED_CAST")
val ZoneCitiesViewModel.cityState: MutableStateFlow<ZoneCitiesConf?>
    get() = state as MutableStateFlow<ZoneCitiesConf?>

/** The cities of [conf] (see FlatMapLatestLambda): Idle for no conf, then the loaded list. */
fun ZoneCitiesViewModel.doRequest(conf: ZoneCitiesConf?): Flow<UiState<List<Zone>>> = flow {
    FlatMapLatestLambda(this@doRequest)(this, conf)
}

/** The app log of the city list. */
val ZoneCitiesViewModel.log: LogManager
    get() = getLogRepository()

/** The zone with the given service type (see Zone.withServiceType). */
fun Zone.withServiceType(serviceType: String?): Zone = Zone.withServiceType(this, serviceType)

/** A selection that is not pushed on (isPushed false). */
fun ZoneSelectionListener.onZoneSelectionChanged(cities: List<Zone>?) =
    ZoneSelectionListener.ZoneSelectionDefaults.onSelectionCleared(this, cities)
