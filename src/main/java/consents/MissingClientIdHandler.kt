package consents

import app.logging.log
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel

/**
 * Logs that no client account id is available and then loads the account data.
 */
class MissingClientIdHandler(
    private val viewModel: PersonalizeAccountViewModel
) {
    /**
     * Logs before fetching, so the message is written even if fetching throws.
     */
    suspend operator fun invoke() {
        viewModel.logRepository.log("clientAccountId = -1.", viewModel.mmmKey)
        viewModel.fetchDataWithRetries()
    }
}
