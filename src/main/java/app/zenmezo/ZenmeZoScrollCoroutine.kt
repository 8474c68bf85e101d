package app.zenmezo

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.zenmezo.ZenmeZoFragment

/**
 * Klasa metodami do przewijania ekranu
 *
 * @param zenmeZoFragment fragment z wyborem trasie
 */
class ZenmeZoScrollCoroutine(val zenmeZoFragment: ZenmeZoFragment) {

    /** Scrolls once the submitted list is shown; runs in scope (the fragment's lifecycle scope). */
    fun launch(scope: CoroutineScope): Job = scope.launch { invoke() }

    /**
     * Metoda to przewijania ekranu
     *
     */
    suspend operator fun invoke() {
        // Waits 500 ms first. Binding must still be non-null then, or !! throws.
        delay(500)
        val layoutManager = (zenmeZoFragment.binding!!.titleView as RecyclerView).layoutManager
        // Without a layout manager nothing is scrolled.
        if (layoutManager != null)
            (zenmeZoFragment.binding!!.titleView as RecyclerView).smoothScrollToPosition(0)
    }
}
