/*
 * Loads the "TarArea" dictionary and turns its first value list into a name-to-code map stored in
 * model.cities. invoke collects the dictionary flow and passes each emitted list to
 * CitiesMappingCoroutine. Failures are only logged, so cities keeps its previous value.
 */
package discount.fetch

import app.errors.simpleRetryWithHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse
import app.events.ErrorUtils
import app.logarchive.error

class DownloadCitiesCoroutine(private val model: DiscountViewModel) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** The form the decompiled Java launches: the completion it passes is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(model: DiscountViewModel, completion: Continuation<*>?) : this(model)

    /** Runs [invoke] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        model.dictionaryRepository.dictionary(listOf("TarArea")).onEach(CitiesMappingCoroutine(model)::invoke).simpleRetryWithHandler().catch { throwable ->
            model.logRepository.error(ErrorUtils.buildTag("", model::class.java.simpleName, "dictionaryRepository.dictionary(listOf(\"TarArea\"))"), throwable) }.collect()
    }

    class CitiesMappingCoroutine(private val model: DiscountViewModel) {
        suspend operator fun invoke(dictionaryList: List<DictionaryResponse>) {
            // If any link in this chain is null, nothing is assigned. An empty list throws on [0],
            // and the outer catch logs that error.
            dictionaryList[0]?.embedded?.spoDictionaryValueList?.firstOrNull()?.spoElementValues?.let {
                // toMap keeps insertion order, so cities iterate sorted by description. Because
                // the sort is stable, a later duplicate name wins:
                // [("B","b1"),("A","a1"),("A","a2")] becomes {A=a2, B=b1}.
                model.cities.value = it.sortedWith(compareBy { e-> e?.langElementDescr }).mapNotNull { e ->
                    val cityName = e?.langElementDescr
                    val cityCode = e?.elementCode
                    // Entries that lack either a name or a code are dropped.
                    return@mapNotNull if (cityName != null && cityCode != null) Pair(cityName, cityCode) else null
                }.toMap()
            }
        }
    }
}
