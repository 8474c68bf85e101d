/*
 * Turns a flat list of dictionary items into a searchable list of zones and emits it once as a
 * flow. Items coded "TarAreaC" that match the search text become zones, each linked to the
 * "RailRela" items that its own element points at. The list is sorted by name, the "0" zone is
 * swapped to the top, and a type-2 entry is inserted.
 */
package app.transactions

import kotlin.comparisons.compareValues
import app.matching.DictionaryItem
import app.transactions2.Zone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Collections

internal class ZenmeZoSearchUseCase {
    operator fun invoke(routes: List<DictionaryItem>?, searchText: String?): Flow<List<Zone>> = flow {
        // This is the pool that relations are looked up in; when routes is null it is null, and
        // every zone's relations stay null.
        val list = routes?.filter {
            it.dictionaryCode == "RailRela"
        }

        val filtered_ = buildList {
            routes?.filter {
                it.dictionaryCode == "TarAreaC" && (
                        searchText.isNullOrEmpty() ||
                                (it.value?.contains(searchText, ignoreCase = true) ?: false)
                        )
            }?.forEach {
                // Only the first "RailRela" element counts; without one, elem is null and matches
                // only relation items whose code is also null.
                val elem = it.additionalElements?.firstOrNull {
                    it.elemCode == "RailRela"
                }?.elemValue

                val relations =
                    list?.filter {
                        it.code == elem
                    }?.map {
                        Zone.AdditionalElements(
                            it.code,
                            it.value
                        )
                    }

                val relationNames = relations?.map { it.value }?.joinToString(", ")

                add(
                    Zone(
                        it.code,
                        it.value,
                        relations,
                        relationNames,
                        null, 0
                    )
                )
            }
        }.sortedWith(RouteLabelComparator()).toMutableList()

        // This is a swap rather than a move: with sorted zones A, B and the "0" zone C, the result
        // is C, B, A, so the first zone takes the old slot of the "0" zone.
        val index = filtered_.indexOfFirst { it.code == "0" }
        var indexUsed = 0

        if (index >= 0) {
            Collections.swap(filtered_, index, 0)

            indexUsed += 1
        }

        // Inserts a type-2 item after the "0" zone when it was moved to the top, otherwise first
        if (filtered_.size > 0) {
            filtered_.add(indexUsed, Zone(null, null, null, null, null, 2))
        }

        emit(
            filtered_.toList()
        )
    }

    internal class RouteLabelComparator : kotlin.Comparator<Zone> {
        override fun compare(lhs: Zone, rhs: Zone): Int {
            // compareValues orders zones with a null name before named ones.
            return compareValues(lhs.name, rhs.name)
        }
    }
}
