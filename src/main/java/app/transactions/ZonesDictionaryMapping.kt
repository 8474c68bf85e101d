package app.transactions

import app.matching.DictionaryItem
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

/**
 * Flattens the dictionaries of a dictionary request (e.g. "TarAreaC" and "RailRela") into one list
 * of items: one per element, with the dictionary code, the element code, the element's description
 * in the device language and its additional parameters (code and value).
 */
class ZonesDictionaryMapping {
    operator fun invoke(responses: List<DictionaryResponse?>?): List<DictionaryItem> =
        responses.orEmpty().flatMap { response ->
            response?.embedded?.spoDictionaryValueList.orEmpty().flatMap { dictionary ->
                dictionary.spoElementValues.orEmpty().map { element ->
                    DictionaryItem(
                        element.dictionaryCode ?: dictionary.dictionaryCode,
                        element.elementCode,
                        element.langElementDescr,
                        ArrayList(
                            element.spoAdditionalElementParams.orEmpty().filterNotNull().map {
                                DictionaryItem.AdditionalElements(it.elemParamCode, it.elemParamValue)
                            }
                        )
                    )
                }
            }
        }
}
