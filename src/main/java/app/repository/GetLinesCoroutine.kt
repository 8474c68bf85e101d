package app.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * This suspend function emits a fixed list of lines.
 *
 * @param emitter A FlowCollector that collects the list of lines.
 */
suspend fun getLinesCoroutine(
    emitter: FlowCollector<ArrayList<LineModel>>
){
    // Fixed data built anew on every call; only the entry with number "301" has the flag set to
    // true.
    val linesModels = arrayListOf(
        LineModel(number = "301", name = "Plac wolności", true),
        LineModel(number = "302", name = "Katowice Dworzec Główny", false),
        LineModel(number = "303", name = "Plac Zbawiciela", false),
        LineModel(number = "304", name = "Katowice Spodek", false),
        LineModel(number = "305", name = "Zielona", false),
        LineModel(number = "306", name = "Akwamarynowa", false),
        LineModel(number = "307", name = "Fioletowa", false)
    )
    emitter.emit(linesModels)
}
