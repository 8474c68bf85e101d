package app.stories.cico

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoViewModel

/**
 * The auto check-in range shown on the first story: one value read from the MMM parameters.
 */
fun StoriesCicoViewModel.rangeFlow(): Flow<Int> = flow { range(this@rangeFlow) }
