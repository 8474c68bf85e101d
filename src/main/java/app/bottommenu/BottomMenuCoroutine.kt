/*
 * Runs the bottom menu step: an expanded component gets showNoEntry called, otherwise its action
 * starts.
 */
package app.bottommenu

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent

internal class BottomMenuCoroutine(
    private val component: BottomMenuComponent,
) {
    suspend fun run() {
        if (component.expanded) {
            component.showNoEntry.call()
        } else {
            component.startAction()
        }
    }
}
