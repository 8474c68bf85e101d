/*
 * Turns an optional zones configuration into a stream of screen states and forwards it into the
 * given collector. A null configuration yields a single Idle state. Otherwise a loader reads zones
 * from the view model's city repository on the repository's mapper context, and each list it
 * produces is wrapped as a Success state.
 */
package app.zenmezo

import app.model2.UiState
import app.transactions.ZoneType as ZoneMode
import app.transactions.ZoneOneCityLoader
import app.transactions2.Zone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZoneCitiesViewModel
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZoneCitiesViewModel.ZoneCitiesConf

class FlatMapLatestLambda(private val viewModel: ZoneCitiesViewModel) {

    suspend operator fun invoke(collector: FlowCollector<UiState<List<Zone>>>, state: ZoneCitiesConf?) {
        val flow: Flow<UiState<List<Zone>>> = if (state != null) {
            val repo = viewModel.cityRepository

            // In ZONE_AREA_ONE_CITY mode the loader gets no passed cities, while any other mode
            // hands it the configuration's passedCities.
            val zonesFlow = when (state.mode) {
                ZoneMode.ZONE_AREA_ONE_CITY ->
                    kotlinx.coroutines.flow.flow<List<Zone>>(
                        ZoneOneCityLoader(repo, passedCities = null)
                    ).flowOn(repo.mapper)
                else ->
                    kotlinx.coroutines.flow.flow<List<Zone>>(
                        ZoneOneCityLoader(repo, passedCities = state.passedCities)
                    ).flowOn(repo.mapper)
            }

            ZoneListFlow(zonesFlow)
        } else {
            kotlinx.coroutines.flow.flowOf(UiState.Idle)
        }

        collector.emitAll(flow)
    }
}
