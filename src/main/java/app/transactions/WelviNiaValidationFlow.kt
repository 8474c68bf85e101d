/*
 * Turns each list of validation records from the upstream flow into a UI success state. Records
 * are sorted and mapped to rows with an icon, a caption and a time, then grouped under day
 * headers. Each upstream emission yields one downstream emission, with an empty list when upstream
 * sends null.
 */
package app.transactions

import app.ixmenix.ListItem
import app.ixmenix.ListItemType
import app.model2.UiState
import welvinia.OtherTransactionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class WelviNiaValidationFlow(
    private val upstream: Flow<List<ValidationsResponse.Embedded.SPOValidationV2GET?>?>,
    private val dateContext: TransactionListUseCase,
) : Flow<UiState.Success<List<OtherTransactionItem>>> {
    override suspend fun collect(collector: FlowCollector<UiState.Success<List<OtherTransactionItem>>>) {
        upstream.collect { validations ->
            val finalItems = mutableListOf<OtherTransactionItem>()
            if (validations != null) {
                val sortedList = validations.sortedWith(EventDateComparator())
                // Only a clientIdType equal to "MobileAp" gets the mobile icon; anything else,
                // including a null validation, gets the card icon.
                val items = sortedList.map { validation ->
                    val deviceIcon =
                        if (validation?.clientIdForValidation?.clientIdType == "MobileAp") R.drawable.ic_validation_non_financial_mobile else R.drawable.ic_validation_non_financial_card
                    val entityShortName = validation?.lineCode
                    // Order matters: a type containing both "CO" and "Validati" gets check-out,
                    // and a null type falls through to check-in.
                    val captionRes = when {
                        validation?.validationType?.contains("CO") == true -> R.string.caption_check_out
                        validation?.validationType?.contains("Validati") == true -> R.string.caption_validati
                        else -> R.string.caption_check_in
                    }

                    OtherTransactionItem(
                        null,
                        devicePic = deviceIcon,
                        lineShortName = entityShortName,
                        caption = captionRes,
                        time = validation?.eventDate?.let {
                            // Time is null when eventDate is null or parseDate returns null;
                            // otherwise authStore reformats it to hours and minutes.
                            dateContext.authStore.parseDate(it, "yyyy-MM-dd'T'HH:mm")
                        }?.let {
                            dateContext.authStore.formatDate("HH:mm", it)
                        },
                        validation = validation,
                        itemType = ListItemType.ITEM,
                    )
                }
                // Holds the eventDate of the last row that got a header, compared on its first ten
                // characters (yyyy-MM-dd). A null eventDate forces a header and resets lastDate to
                // null, so the next row gets a header too.
                var lastDate: String? = null
                items.forEach { item ->
                    // A header is inserted whenever the day of the event changes
                    if (item.validation?.eventDate?.let { newDate ->
                            lastDate?.let { lastDate ->
                                newDate.substring(0, 10) != lastDate.substring(0, 10)
                            } != false
                        } != false) {
                        val headerDate = item.validation?.eventDate

                        // The label is null for the current day, "dd.MM" for other days, and empty
                        // when eventDate is null or lacks an offset OffsetDateTime can parse.
                        val poTxtDate = if (headerDate != null)
                            try {
                                val validationDate = OffsetDateTime.parse(
                                    headerDate,
                                )
                                val now = dateContext.clock.now()
                                // Year is checked too, because dayOfYear alone repeats every year.
                                if (now.dayOfYear == validationDate.dayOfYear && now.year == validationDate.year) {
                                    null
                                } else {
                                    val formatter2 = DateTimeFormatter.ofPattern("dd.MM")
                                    formatter2.format(validationDate)
                                }
                            } catch (e: Exception) {
                                ""
                            }
                        else ""

                        val header = OtherTransactionItem(
                            null,
                            null,
                            null,
                            itemType = ListItemType.HEADER,
                            transactionDate = poTxtDate,
                        )
                        finalItems += header
                        lastDate = item.validation?.eventDate
                    }
                    finalItems += item
                }
            }
            // Backgrounds are assigned across headers and rows together; the filter narrows the
            // type back to OtherTransactionItem.
            val items = ListItem.ListBackgrounds.assignBackgrounds(finalItems).filterIsInstance<OtherTransactionItem>()
            collector.emit(UiState.Success(items))
        }
    }
}
