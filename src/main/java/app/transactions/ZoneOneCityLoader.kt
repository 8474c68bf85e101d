package app.transactions

import app.transactions2.Zone
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * The flow block that loads the cities of a zone ticket: the "TarArea2" dictionary's first value
 * list, each element a city (code, name and its additional parameters), sorted by name in the
 * local alphabet. With [passedCities] only the cities whose codes are listed are emitted (the
 * cities a two-city zone can pair the first city with); null keeps them all. One list is emitted;
 * a dictionary with no values emits an empty list.
 */
fun ZoneOneCityLoader(
    dependencies: DictionaryUseCaseDependencies,
    passedCities: List<String>?,
): suspend FlowCollector<List<Zone>>.() -> Unit = {
    val collator = Collator.getInstance(Locale(Locale.getDefault().language, Locale.getDefault().country))
    val dictionaries = dependencies.repository.dictionary(listOf("TarArea2")).first()
    val cities = dictionaries
        .firstOrNull()
        ?.embedded
        ?.spoDictionaryValueList
        ?.firstOrNull()
        ?.spoElementValues
        ?.filter { element -> passedCities == null || passedCities.contains(element?.elementCode) }
        ?.map { element ->
            Zone(
                element?.elementCode,
                element?.langElementDescr,
                element?.spoAdditionalElementParams?.map { param ->
                    Zone.AdditionalElements(param?.elemParamCode, param?.elemParamValue)
                },
                null,
                null,
                0
            )
        }
        ?.sortedWith { lhs, rhs -> collator.compare(lhs.name, rhs.name) }
        ?: emptyList()
    emit(cities)
}
