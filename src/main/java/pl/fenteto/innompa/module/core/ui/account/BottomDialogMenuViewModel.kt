package pl.fenteto.innompa.module.core.ui.account

import app.feature.FeatureFlags
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import pl.fenteto.module.network.repository.MMMRepository

/**
 * Backs the account's bottom menu (personalize, anonymize, close account). The menu reads the
 * remote parameters from mmmRepository and the feature switches from featureManager on dispatcher
 * to decide whether the anonymize row is offered.
 */
class BottomDialogMenuViewModel(
    val mmmRepository: MMMRepository,
    val featureManager: FeatureFlags,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel()
