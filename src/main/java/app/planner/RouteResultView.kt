package app.planner

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The list of connections found, one line each, as PlannerFragment adds it to its results area. */
class RouteResultView(private val resources: Resources, fragment: PlannerFragment) {

    private val textView = TextView(fragment.requireContext()).apply {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val rootView: View?
        get() = textView

    fun update(results: String) {
        textView.text = results
    }
}
