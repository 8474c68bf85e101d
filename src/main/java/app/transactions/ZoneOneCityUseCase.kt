/*
 * Loads the "TarArea2" dictionary from the repository and emits its element values as zones,
 * sorted with the collation rules of the device locale. invoke creates one Collator per collection
 * and hands it to toZones, which walks the first response down to its element values, filters them
 * by code if codes are given, and maps each value with its additional parameters. Errors from
 * loading or mapping are logged through the settings and end the flow without a further emission.
 */
package app.transactions

import app.events.ErrorUtils
import pl.fenteto.module.network.repository.DictionaryRepository
import app.transactions2.Zone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse
import java.text.Collator
import java.util.Locale

internal class ZoneOneCityUseCase(
    private val repository: DictionaryRepository,
    private val settings: SaleSettings,
) {
    operator fun invoke(elementCodes: List<String?>?): Flow<List<Zone>?> = flow {
        // Only the language and country of the default locale are kept, so any variant is dropped.
        val collator = Collator.getInstance(Locale(Locale.getDefault().language, Locale.getDefault().country))

        // The mapped zones are emitted straight to this flow's collector from inside the map stage
        repository
            .dictionary(listOf("TarArea2"))
            .map { dictionaries -> emit(toZones(dictionaries, collator, elementCodes)) }
            .catch { throwable: Throwable ->
                settings.logError(
                    ErrorUtils.buildMessage("", this@ZoneOneCityUseCase::class.java.simpleName, "invoke"),
                    throwable
                )
            }
            .collect()
    }

    private fun toZones(
        dictionaries: List<DictionaryResponse?>,
        collator: Collator,
        elementCodes: List<String?>?,
    ): List<Zone>? {
        // Only the first response and its first value list are read; a null link anywhere in this
        // chain, or an empty response list, gives null rather than an empty list.
        return dictionaries
            .firstOrNull()
            ?.embedded
            ?.spoDictionaryValueList
            ?.firstOrNull()
            ?.spoElementValues
            ?.filter { spoElementValue ->
                elementCodes == null || elementCodes.contains(spoElementValue?.elementCode)
            }
            ?.map { spoElementValue ->
                val spoAdditionalElementParams = spoElementValue
                    ?.spoAdditionalElementParams
                    ?.map { spoElementParam ->
                        val elemParamCode = spoElementParam?.elemParamCode
                        val elemParamValue = spoElementParam?.elemParamValue

                        Zone.AdditionalElements(
                            elemParamCode,
                            elemParamValue
                        )
                    }


                Zone(
                    spoElementValue?.elementCode,
                    spoElementValue?.langElementDescr,
                    spoAdditionalElementParams,
                    null
                )
            }
            ?.sortedWith(CollatorComparator(collator))
    }


    internal class CollatorComparator(private val collator: Collator) : Comparator<Zone> {
        override fun compare(lhs: Zone, rhs: Zone): Int {
            return collator.compare(lhs.name, rhs.name)
        }
    }
}
