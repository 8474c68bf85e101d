/*
 * Turns three dictionary responses into readable descriptions for a sale transaction and publishes
 * them to the view model's state. load() expects the responses in a fixed order: sale types,
 * financial document statuses, card types. It emits FETCH_SUCCESS with the transaction and the
 * resolved descriptions. Then, if the transaction's company is stored locally, it sends a second
 * FETCH_COMPANY_SUCCESS message with that company's short name.
 */
package app.transaction.details

import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.transactions3.TransactionInfo
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel.Action.FETCH_COMPANY_SUCCESS
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel.Action.FETCH_SUCCESS

internal class TransactionDictionaryLoader(
    private val viewModel: TransactionDetailsViewModel,
    private val transaction: TransactionsV3Response.SaleTransactionResourceV3?
) {

    /**
     * dictionaryResults must hold at least three entries, or the indexing below throws before any
     * message is sent.
     */
    suspend fun load(dictionaryResults: List<DictionaryResponse>) {
        // The sale type description is looked up but not used.
        val transactionType = transaction?.saleType
        transactionType(dictionaryResults[0], transactionType)

        val financialDocumentStatusCode = transaction?.financeSaleTransData?.transStatus
        val financialDocumentStatus = financialDocumentStatus(dictionaryResults[1], financialDocumentStatusCode)

        val cardTypeCode = transaction?.deviceForTransaction?.deviceType
        val cardType = cardType(dictionaryResults[2], cardTypeCode)

        // Each description is null when the transaction, its code or the matching dictionary entry
        // is missing; the message is sent anyway.
        viewModel.state.setValue(ConsumableValue(ActionMessage(
            FETCH_SUCCESS,
            TransactionInfo(transaction, financialDocumentStatus, cardType)
        )))

        // A null companyId, or no company found in companyDao, ends load() after the first
        // message, so no company message follows.
        val companyId = transaction?.companyId ?: return
        val associatedCompany = viewModel.productRepository.companyDao.getCompany(companyId) ?: return
        val associatedCompanyShortName: ConsumableValue<ActionMessage<*>> = ConsumableValue(ActionMessage(
            FETCH_COMPANY_SUCCESS, associatedCompany.companyShortName
        ))

        viewModel.state.setValue(associatedCompanyShortName)
    }

    /**
     * Searches only the first value list and returns the description of the first element whose
     * code equals the given one; a null code can match an element with a null elementCode.
     */
    private fun transactionType(dictionary: DictionaryResponse?, transactionType: String?): String? =
        dictionary
            ?.embedded?.spoDictionaryValueList
            ?.firstOrNull()?.spoElementValues
            ?.firstOrNull { it?.elementCode == transactionType}?.langElementDescr

    /**
     * Same lookup as transactionType, applied to the status dictionary at index 1.
     */
    private fun financialDocumentStatus(
        dictionary: DictionaryResponse?,
        financialDocumentStatusCode: String?
    ): String? =
        dictionary
            ?.embedded?.spoDictionaryValueList
            ?.firstOrNull()?.spoElementValues
            ?.firstOrNull { it?.elementCode == financialDocumentStatusCode }?.langElementDescr

    /**
     * Same lookup again, applied to the card type dictionary at index 2.
     */
    private fun cardType(dictionary: DictionaryResponse?, cardTypeCode: String?): String? =
        dictionary
            ?.embedded?.spoDictionaryValueList
            ?.firstOrNull()?.spoElementValues
            ?.firstOrNull { it?.elementCode == cardTypeCode }?.langElementDescr

}
