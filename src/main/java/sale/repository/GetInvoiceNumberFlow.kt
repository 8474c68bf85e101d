package sale.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * The correction of an invoice that emits the corrected invoice's number, under the name
 * SendCorrectionInvoiceCoroutine uses for it: CorrectionNoteCollector.
 */
internal typealias GetInvoiceNumberFlow = CorrectionNoteCollector

/** Sends the correction and emits its invoice number into [collector]. */
internal suspend operator fun CorrectionNoteCollector.invoke(collector: FlowCollector<String?>) = collect(collector)
