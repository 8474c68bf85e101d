/*
 * Translates each group's codes through the dictionary list and adds the translated copies to the
 * repository's ticketGroupsDict.
 */
package pl.fenteto.module.network.repository

import pl.fenteto.module.network.models.mmm.TicketGroup
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

private suspend fun MMMRepository.storeTicketsGroupsDict(
    groups: List<TicketGroup>,
    groupsDict: List<DictionaryResponse>,
) {
    val groupSet =
        groups.map {
            // Both codes are looked up with findInDictValues against the same groupsDict list.
            val groupCode = findInDictValues(it.groupCode, groupsDict)
            val descriptionCode = findInDictValues(it.descriptionCode, groupsDict)
            val newTicketGroup =
                it.copy(groupCode = groupCode, descriptionCode = descriptionCode)

            // The field is reassigned once per group, following the order of groups.
            ticketGroupsDict = ticketGroupsDict + newTicketGroup
        }
}
