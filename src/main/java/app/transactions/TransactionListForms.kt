package app.transactions

import app.dates.DateUtils2
import app.ixmenix.ListItemType
import app.logarchive.TimeRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.clientaccountid.InspectionResourceV2
import welvinia.OtherTransactionItem
import java.time.OffsetDateTime
import java.util.Date

/**
 * Named form of the OtherTransactionItem constructor for the list flows: devicePic is the row's
 * icon, lineShortName the line, caption the string of the kind of event, transactionDate the
 * text of a header row.
 */
fun OtherTransactionItem(
    inspection: InspectionResourceV2?,
    validation: ValidationsResponse.Embedded.SPOValidationV2GET? = null,
    devicePic: Int? = null,
    lineShortName: String? = null,
    caption: Int? = null,
    time: String? = null,
    itemType: ListItemType,
    transactionDate: String? = null,
): OtherTransactionItem =
    OtherTransactionItem(inspection, validation, devicePic, transactionDate, lineShortName, caption, time, itemType, 0)

/** The date in dateTime read with pattern, or null when it can't be read. */
fun DateUtils2.parseDate(dateTime: String, pattern: String): Date? = DateUtils2.parseDate(this, dateTime, pattern, 0)

/** date written with pattern. */
fun DateUtils2.formatDate(pattern: String, date: Date): String = DateUtils2.formatDate(pattern, date)

/** The current moment (true time when it is known). */
fun TimeRepository.now(): OffsetDateTime = nowOffsetDateTime()
