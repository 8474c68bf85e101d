package app.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter

/**
 * Keeps a list's footer in step with its paging: the footer shows the state of loading more
 * pages (append).
 */
class LoadStateFooterBinder(private val footer: LoadStateAdapter<*>) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        footer.loadState = loadStates.append
    }
}
