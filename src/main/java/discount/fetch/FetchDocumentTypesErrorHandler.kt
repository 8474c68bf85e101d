/*
 * Logs a throwable from the document type load to the view model's log repository, with the view
 * model's class name, an empty screen id and the fetchDocumentTypes label.
 */
package discount.fetch

import app.logarchive.logError
import app.events.ErrorUtils
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

/** Logs a failure of loading the document types. */
class FetchDocumentTypesErrorHandler(
    private val viewModel: DiscountViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.logRepository.logError(
            ErrorUtils.errorLocation(
                screenId = "", classname = viewModel.javaClass.simpleName, functionName = "fetchDocumentTypes"
            ), e
        )
    }
}
