/*
 * Turns a product's service restrictions into zone text and posts it to the view model's
 * errorState as a ZONE_LIST action message. If a "RailTarA" restriction has a non-empty service,
 * that zone is fetched from the ticket repository. It is shown as its name, followed on a new line
 * by zoneM20lab and its description when one exists. Otherwise the "TarArea" dictionary entries
 * whose codes match any restriction service have their descriptions joined with ", ". Errors in
 * either branch are only logged, and no message is posted.
 */
package ticketdetails

import app.logarchive.log
import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel

private suspend fun dictZones(it: ProductResourceV2, model: TicketDetailsViewModel, zoneM20lab: String) {
    val restrictionsList = it.setOfServiceRestriction?.serviceRestrictions?.map { it?.service }
    // Only a missing restriction set stops here. An empty list goes on to the dictionary branch,
    // matches nothing and posts an empty string.
    if (restrictionsList == null) {
        return
    }

    val serviceRestriction = it.setOfServiceRestriction?.serviceRestrictions?.firstOrNull {
        it?.serviceType == "RailTarA"
    }
    val service = serviceRestriction?.service

    // A "RailTarA" restriction names a single zone; otherwise the zones are looked up in the "TarArea" dictionary
    if (!service.isNullOrEmpty()) {
        model.ticketRepository.getZone(service)
                .onEach {
                    val mapped = if (it?.description != null) "${it.name}\n$zoneM20lab${it.description}" else "${it?.name}"
                    model.errorState.value = ConsumableValue(ActionMessage(TicketDetailsViewModel.ResultState.ZONE_LIST, mapped))
                }
                .catch { model.getLogRepository().log("dictZones error", "sale") }
                .collect()
    } else {
        model.dictionaryRepository.dictionary(listOf("TarArea"))
                .onEach {
                    // Only the first dictionary returned and its first value list are searched for
                    // matching element codes.
                    val tarArea = it.firstOrNull()?.embedded?.sPODictionaryValueList?.firstOrNull()?.spoElementValues?.filter {
                        restrictionsList.contains(it?.elementCode)
                    }?.map{ it?.langElementDescr }?.joinToString(", ")
                    model.errorState.value = ConsumableValue(ActionMessage(TicketDetailsViewModel.ResultState.ZONE_LIST, tarArea))
                }
                .simpleRetryWithHandler()
                .catch { model.getLogRepository().log("dictZones error", "sale") }
                .collect()
    }
}
