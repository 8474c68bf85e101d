/*
 * Emits the repository's CicoAutoStart parameter, fetched with 60 as the second argument, or emits
 * 0 when that flow ends without a value.
 */
package app.stories.cico

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoViewModel

suspend fun FlowCollector<Int>.range(viewModel: StoriesCicoViewModel) {
    viewModel.repository.getParamInt("CicoAutoStart", 60)
        .firstOrNull()?.also {
            emit(it)
        }
        ?: kotlin.run {
            emit(0)
        }
}
