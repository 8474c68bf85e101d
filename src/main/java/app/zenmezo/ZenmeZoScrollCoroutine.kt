package app.zenmezo

import kotlinx.coroutines.delay
import app.zenmezo.ZenmeZoFragment

/**
 * Klasa metodami do przewijania ekranu
 *
 * @param zenmeZoFragment fragment z wyborem trasie
 */
class ZenmeZoScrollCoroutine(val zenmeZoFragment: ZenmeZoFragment) {

    /**
     * Metoda to przewijania ekranu
     *
     */
    suspend operator fun invoke() {
        // Waits 500 ms first. Binding must still be non-null then, or !! throws.
        delay(500)
        val layoutManager = zenmeZoFragment.binding!!.titleView.layoutManager
        // Without a layout manager nothing is scrolled.
        if (layoutManager != null)
            zenmeZoFragment.binding!!.titleView.smoothScrollToPosition(0)
    }
}
