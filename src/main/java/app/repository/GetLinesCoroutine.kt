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
        LineModel("301", "Plac wolności", true),
        LineModel("302", "Katowice Dworzec Główny", false),
        LineModel("303", "Plac Zbawiciela", false),
        LineModel("304", "Katowice Spodek", false),
        LineModel("305", "Zielona", false),
        LineModel("306", "Akwamarynowa", false),
        LineModel("307", "Fioletowa", false)
    )
    emitter.emit(linesModels)
}
