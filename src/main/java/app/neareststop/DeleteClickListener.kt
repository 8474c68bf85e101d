package app.neareststop

import android.view.View
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.edit.EditFragment

/**
 * Delete button of a place in a list of stops. [kind] names the screen the button is on:
 * 1 is the planner's edit screen ([EditFragment]), where the stop at [index] of [stops] is removed
 * and the shortened list becomes the planner's stops (which rebuilds the list and its buttons).
 */
class DeleteClickListener(
    private val index: Int,
    private val kind: Int,
    private val target: Any,
    private val stops: List<Stop>
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val fragment = target as EditFragment
                if (index in stops.indices) {
                    val remaining = ArrayList(stops)
                    remaining.removeAt(index)
                    fragment.viewModel.stops.value = remaining
                }
            }
            else -> throw IllegalArgumentException("No stop list for delete kind $kind")
        }
    }
}
